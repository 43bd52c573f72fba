package com.google.android.gms.measurement.internal;

import app.tasks.ServiceContainer;

/**
 * A small stand-in for an analytics SDK's in-app service, under the names the project's code
 * calls: container is the container of the measurement it serves.
 */
public class AppMeasurementDynamiteService {
    public ServiceContainer container;
}
