/*
 * Shows a vertical list of other apps, with a back arrow that closes the screen. onCreate inflates
 * the layout and looks up the two required child views. If either is missing it throws, naming
 * that view's resource. Otherwise it wraps the views in a binding, fills a list that the adapter
 * shares by reference, and tells the adapter the data changed.
 */
package com.galtetor.apps.tennisballcricket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LinkItem;
import app.ui.PhotoAdapter;

import base.BaseActivity;

import bindings.MoreAppsBinding;

import java.util.ArrayList;

import util.ViewUtils;

public class MoreAppsActivity extends BaseActivity
{
    public MoreAppsBinding binding;

    public ArrayList<LinkItem> apps;
    public PhotoAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable( this );
        setContentView(R.layout.more_apps);

        View view = getLayoutInflater().inflate( R.layout.more_apps, null, false );
        // Id of the first required view that could not be found
        int missingId = R.id.backArrow;
        // missingId already names backArrow, so a null result here falls straight through to the
        // throw below with that name.
        ImageView backButton = (ImageView) ViewUtils.findChildViewById( view, R.id.backArrow );
        if( backButton != null ) {
            // The inflated root is cast without a lookup, so the layout's top element must be a
            // LinearLayout; it is passed twice to the binding.
            LinearLayout root = (LinearLayout) view;
            RecyclerView appList = (RecyclerView) ViewUtils.findChildViewById( view, R.id.appList );
            if( appList != null ) {
                binding = new MoreAppsBinding( root, backButton, root, appList );
                setContentView( root );

                // App List
                apps = new ArrayList<>();
                adapter = new PhotoAdapter();
                // The adapter holds this same list object, not a copy, so the items added below
                // become its data without another assignment.
                adapter.items = apps;

                // Fixed size lets the list skip re-measuring itself when its contents change;
                // turning nested scrolling off stops it passing scroll gestures to a scrolling
                // parent.
                binding.appList.setHasFixedSize( true );
                binding.appList.setLayoutManager( new LinearLayoutManager( this ) );
                binding.appList.setAdapter( adapter );
                binding.appList.setNestedScrollingEnabled( false );

                binding.backButton.setOnClickListener(v -> finish());

                // Creating App List
                LinkItem item;
                // Each entry gets a display name, an image address and a store page address; the
                // order of the adds is the order on screen.
                item = new LinkItem( "Save The Balloon",
                        "https://play-lh.googleusercontent.com/ZKlrulqj-E23Ktf-hENrLoGQsmdi6C04FvDEHh7kzXWVSfOm4CtbNBJiwiDs7i3HP8k=w240-h480-rw",
                        "https://play.google.com/store/apps/details?id=com.example.apps.savetheballoons" );
                apps.add( item );

                item = new LinkItem( "Indian Festival Countdown",
                        "https://play-lh.googleusercontent.com/E3oSpC-DjvxtE_Nkfvspko8hj2IJPfqc5HNod2dJ5UYvU8BQCYO3yOk-Yqys8KOxGec=w240-h480-rw",
                        "https://play.google.com/store/apps/details?id=com.example.apps.indianfestivalcountdownlist" );
                apps.add( item );

                item = new LinkItem( "Fantasy Team Generator",
                        "https://play-lh.googleusercontent.com/rZ8q0BcQ14vdlMPZv8HaVftlT1X8yxuVOjNI20igxI0jrPeFYoWLZTbSTGSbUH7J22Y=w240-h480-rw",
                        "https://play.google.com/store/apps/details?id=com.example.apps.gltg" );
                apps.add( item );

                // The items were added after setAdapter, so this call is what makes the list draw
                // them.
                adapter.notifyDataSetChanged();
                return;
            }
            // Reached only when backArrow was found but appList was not.
            missingId = R.id.appList;
        }
        String resourceName = view.getResources().getResourceName( missingId );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
