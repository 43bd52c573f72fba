/*
 * Runs a paddle-and-ball game as a custom View, and its onDraw is both the physics step and the
 * renderer. Each call moves the ball by its velocity, bounces it off the side and top walls, and
 * handles a miss below the paddle. It then tests the paddle and six bonus targets for hits, draws
 * every element, and reposts gameLoop on handler after 30 ms unless paused is set. Score, lives,
 * paused and the screen size are static, so all instances share them. onTouchEvent drags the
 * paddle sideways, gameOver stops the posting chain, and resume starts it again.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.Velocity;
import app.settings.AppSettings;

import com.galtetor.apps.tennisballcricket.GameOverActivity;
import com.galtetor.apps.tennisballcricket.R;

import java.util.ArrayList;
import java.util.Random;

public final class GameView extends View {

    /**
     * Static flag that onDraw checks at its end to decide whether to post the next frame; other
     * classes also write it to pause the game.
     */
    public static boolean paused;
    /**
     * Running total that each bonus hit raises by that bonus's number, and only inside the
     * hitSound null check; drawBonusText and the powerup overlays read it.
     */
    public static int score;
    /**
     * Screen size in pixels; it is used for wall bounces, paddle clamping, ball respawn and burst
     * placement, so it must be set before the first draw.
     */
    public static int screenWidth;
    public static int screenHeight;
    public Context context;
    /**
     * All bitmaps are drawn without null checks in onDraw, so each must be loaded before the view
     * is first drawn.
     */
    public Bitmap backgroundBitmap, ballBitmap, paddleBitmap, bonus1Bitmap;
    public Bitmap bonus2Bitmap, bonus3Bitmap, bonus4Bitmap, bonus5Bitmap, bonus6Bitmap;
    public Bitmap powerup3Bitmap, powerup2Bitmap, powerup1Bitmap;
    public MediaPlayer hitSound, missSound, fourSound, sixSound;
    public Paint textPaint;
    public Random random;
    public Rect screenRect;
    public Handler handler;
    public GameRunnable gameLoop;
    public Velocity ballVelocity;  // Ball Velocity
    /**
     * Raw lists cast on read: flyingSprites holds FallingSprite, particles holds IconFrames and
     * bursts holds SpriteFrames; a wrong element type fails with ClassCastException inside onDraw.
     */
    public ArrayList flyingSprites;
    public ArrayList particles;
    public ArrayList bursts;
    /**
     * Static and only decremented by misses in onDraw, so a new GameView starts with whatever
     * count the last one left unless something resets it.
     */
    public static int lives = 3;
    public float ballX, ballY;
    public float paddleX, paddleY;
    /**
     * The bonusNX/bonusNY pairs give the hit boxes; on screen all six targets are drawn in one row
     * at a fixed y, and bonusNY is not used for drawing.
     */
    public float bonus1X, bonus1Y, bonus2X, bonus2Y, bonus3X, bonus3Y, bonus4X, bonus4Y, bonus5X, bonus5Y, bonus6X, bonus6Y;
    public float textX, textY;
    /**
     * Finger X and paddle X saved on ACTION_DOWN, so ACTION_MOVE can shift the paddle by the drag
     * distance instead of jumping to the finger.
     */
    public float touchStartX, paddleStartX;


    /**
     * Only hands context to View; the context field, bitmaps, paint, random, handler, gameLoop,
     * ballVelocity and lists are left unset here and must be assigned before onDraw or gameOver
     * use them.
     */
    public GameView(Context context) {
        super(context);
    }


    //region Text handling while hitting the object
    public final void drawBonusText(int score, Canvas canvas) {
        // Each score window is 14 values wide and the sound plays only on its first six values.
        // For example, 99 plus a bonus-6 hit gives 105, which draws "Century" and plays
        // centurySound. The text is drawn only on a frame with a hit, so it shows for a single
        // frame.
        if (score > 100 && score < 115) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Century", textX, textY, textPaint);
            // The sound is tied to the first six scores of the window because one bonus hit adds
            // at most 6, so any jump into the window from below lands there.
            if (score == 101 || score == 102 || score == 103 || score == 104 || score == 105 || score == 106) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else if (score > 500 && score < 515) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);
            if (score == 501 || score == 502 || score == 503 || score == 504 || score == 505 || score == 506) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else if (score > 1000 && score < 1015) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);
            if (score == 1001 || score == 1002 || score == 1003 || score == 1004 || score == 1005 || score == 1006) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else if (score > 2000 && score < 2015) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);
            if (score == 2001 || score == 2002 || score == 2003 || score == 2004 || score == 2005 || score == 2006) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else if (score > 3000 && score < 3015) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);
            if (score == 3001 || score == 3002 || score == 3003 || score == 3004 || score == 3005 || score == 3006) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else if (score > 4000 && score < 4015) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);
            if (score == 4001 || score == 4002 || score == 4003 || score == 4004 || score == 4005 || score == 4006) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else if (score > 5000 && score < 5015) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);
            if (score == 5001 || score == 5002 || score == 5003 || score == 5004 || score == 5005 || score == 5006) {
                if (!AppSettings.soundMuted) AppSettings.centurySound.start();
            }
        } else {
            // Outside every window, the text is still drawn but with a transparent colour, so
            // nothing shows. This also leaves textPaint transparent until the next window sets it
            // to white again.
            textPaint.setColor(Color.TRANSPARENT);
            canvas.drawText("Triple\nCenturies", textX, textY, textPaint);

        }
    }
    //endregion

    //region Random velocity X
    public final int randomVelocityX() {
        // The list holds no zero, so a respawned ball always moves sideways at 25 to 35 px per
        // frame, left or right with equal chance.
        int[] velocities = {-35, -30, -25, 25, 30, 35};
        int randomIndex = random.nextInt(velocities.length);
        return velocities[randomIndex];
    }

    //endregion

    //region Game Over
    public final void gameOver() {
        // Drops any pending gameLoop post, so no further frame is scheduled after the game ends.
        handler.removeCallbacksAndMessages(null);
        paused = true;

        // The final score travels to GameOverActivity as the "points" extra.
        Intent intent = new Intent(context, GameOverActivity.class);
        intent.putExtra("points", score);
        context.startActivity(intent);

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) this.context;
        activity.finish();
    }
    //endregion

    //region Draw handler
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.getClipBounds();
        // The background is stretched to screenRect every frame, which covers the previous frame's
        // drawing.
        canvas.drawBitmap(backgroundBitmap, null, screenRect, null);

        // The velocity is in pixels per frame, so at the 30 ms post delay a dx of 30 moves the
        // ball about 1000 px per second.
        ballX += ballVelocity.dx;
        ballY += ballVelocity.dy;

        // ball hit the left, right or top side wall
        if (ballX >= screenWidth - ballBitmap.getWidth() || ballX <= 0) ballVelocity.dx *= -1;
        // Canvas y grows downward, so a ball at or above the top edge has its vertical direction
        // flipped back down.
        if (ballY <= 0) ballVelocity.dy *= -1;

        // ball went below the paddle
        if (ballY > paddleY + paddleBitmap.getHeight()) {


            // ball has touched the bottom wall so reset its position
            ballX = random.nextInt(screenWidth - ballBitmap.getWidth() - 1) + 1;
            // The ball respawns at a third of the height (integer division: 1920 becomes 640). The
            // X above is drawn from 1 to screenWidth − ballWidth − 1, and nextInt throws if
            // screenWidth is not more than ballWidth + 1.
            ballY = screenHeight / 3;
            // play the ball miss sound
            if (missSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) missSound.start();
            }
            // new random ball velocity
            ballVelocity.dx = randomVelocityX();
            // A positive dy sends the respawned ball downward toward the paddle at a fixed 32 px
            // per frame.
            ballVelocity.dy = 32;

            // lose a chance
            lives--;

            // Setting paused stops onDraw from posting the next frame, so the game freezes behind
            // the dialog; the check is for exactly 0, so if lives is already below zero it never
            // fires.
            if (lives == 0) {
                paused = true;
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.box_end_game);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The dialog cannot be cancelled, so back presses or outside taps cannot dismiss
                // it; only the three buttons wired below can.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                LinearLayout w_video = dialog.findViewById(R.id.watch_ad_box);
                LinearLayout quit_game = dialog.findViewById(R.id.box_quit_end_game);
                ImageView no_thanks = dialog.findViewById(R.id.btnBackEndGame);
                // All three buttons share one listener class, told apart by the codes 0, 1 and 2.
                w_video.setOnClickListener(new RewardAdClickListener(this, dialog, 0));
                quit_game.setOnClickListener(new RewardAdClickListener(this, dialog, 1));
                no_thanks.setOnClickListener(new RewardAdClickListener(this, dialog, 2));
                dialog.show();

            }

            Log.d("TAG_D", "ballY " + ballY + " paddleY " + paddleY + " paddle getHeight " + paddleBitmap.getHeight());
            Log.d("TAG_D", "onDraw: miss");

        }


        // ball collides with the paddle and increase the ballVelocity
        if (ballX + ballBitmap.getWidth() >= paddleX &&
                ballX <= paddleX + paddleBitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= paddleY &&
                ballY + ballBitmap.getHeight() <= paddleY + paddleBitmap.getHeight()) {

            // play the ball hit sound
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // The paddle hit passes score unchanged and only checks it against the text
                // windows; like every bonus, it draws text only when hitSound exists.
                drawBonusText(score, canvas);
            }
            // dx++ adds 1 whatever the direction, so a rightward ball speeds up and a leftward one
            // slows (−30 becomes −29). dy = (dy + 1) × −1 reverses the ball and adds 1 to its
            // speed, so a falling 32 becomes a rising −33.
            ballVelocity.dx++;
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
            Log.d("TAG_D", "ballY " + ballY + " paddleY " + paddleY + " paddle getHeight " + paddleBitmap.getHeight());
            Log.d("TAG_D", "onDraw: HIT");
        }


        //Ball hits bonus 1 and increases ballVelocity
        if (ballX + ballBitmap.getWidth() >= bonus1X &&
                ballX <= bonus1X + bonus1Bitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= bonus1Y &&
                ballY + ballBitmap.getHeight() <= bonus1Y + bonus1Bitmap.getHeight()) {


            // play the hit sound and add to the score
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // The pre-increment adds 1 before drawBonusText checks the windows, so the new
                // score decides the text.
                drawBonusText(++score, canvas);

            }

            // Falling sprites move only on frames where a bonus is hit. Each hit draws the current
            // frame, moves kind through 0, 1, 2 and back, and moves y down by speed.
            for (int i = 0; i < flyingSprites.size(); i++) {

                FallingSprite fallingSprite = (FallingSprite) flyingSprites.get(i);
                canvas.drawBitmap(fallingSprite.bitmaps[fallingSprite.kind], fallingSprite.x, fallingSprite.y, null);

                fallingSprite.kind++;
                if (fallingSprite.kind > 2) {
                    fallingSprite.kind = 0;
                }
                fallingSprite.y = fallingSprite.y + fallingSprite.speed;

                // When a sprite's bottom reaches the top of a paddle-height band at the bottom of
                // the screen, an IconFrames is spawned at its position and the sprite is reset.
                if (fallingSprite.y + fallingSprite.getBitmapHeight() >= (screenHeight - paddleBitmap.getHeight())) {
                    IconFrames iconFrames = new IconFrames(context);
                    iconFrames.x = fallingSprite.x;
                    iconFrames.y = fallingSprite.y;
                    particles.add(iconFrames);
                    fallingSprite.reset();

                }


            }
            // The same speed-up and reversal as the paddle hit, so bouncing off a bonus also makes
            // the ball faster.
            ballVelocity.dx++;
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
        }
        //Bonus 1 end here

        //Ball hits bonus 2 and increases ballVelocity
        if (ballX + ballBitmap.getWidth() >= bonus2X &&
                ballX <= bonus2X + bonus2Bitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= bonus2Y &&
                ballY + ballBitmap.getHeight() <= bonus2Y + bonus2Bitmap.getHeight()) {


            // play the hit sound and add to the score
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // score += 2 both adds the points and passes the new total, so the text check sees
                // the updated value.
                drawBonusText(score += 2, canvas);

            }

            for (int i = 0; i < flyingSprites.size(); i++) {

                FallingSprite fallingSprite = (FallingSprite) flyingSprites.get(i);
                canvas.drawBitmap(fallingSprite.bitmaps[fallingSprite.kind], fallingSprite.x, fallingSprite.y, null);

                fallingSprite.kind++;
                if (fallingSprite.kind > 2) {
                    fallingSprite.kind = 0;
                }
                fallingSprite.y = fallingSprite.y + fallingSprite.speed;

                if (fallingSprite.y + fallingSprite.getBitmapHeight() >= (screenHeight - paddleBitmap.getHeight())) {
                    IconFrames iconFrames = new IconFrames(context);
                    iconFrames.x = fallingSprite.x;
                    iconFrames.y = fallingSprite.y;
                    particles.add(iconFrames);
                    fallingSprite.reset();

                }


            }
            ballVelocity.dx++;
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
        }
        //Bonus 2 end here

        //Ball hits bonus 3 and increases ballVelocity
        if (ballX + ballBitmap.getWidth() >= bonus3X &&
                ballX <= bonus3X + bonus3Bitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= bonus3Y &&
                ballY + ballBitmap.getHeight() <= bonus3Y + bonus3Bitmap.getHeight()) {


            // play the hit sound and add to the score
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // Bonus 3 adds 3 points, again only when hitSound is set.
                drawBonusText(score += 3, canvas);

            }

            for (int i = 0; i < flyingSprites.size(); i++) {

                FallingSprite fallingSprite = (FallingSprite) flyingSprites.get(i);
                canvas.drawBitmap(fallingSprite.bitmaps[fallingSprite.kind], fallingSprite.x, fallingSprite.y, null);

                fallingSprite.kind++;
                if (fallingSprite.kind > 2) {
                    fallingSprite.kind = 0;
                }
                fallingSprite.y = fallingSprite.y + fallingSprite.speed;

                if (fallingSprite.y + fallingSprite.getBitmapHeight() >= (screenHeight - paddleBitmap.getHeight())) {
                    IconFrames iconFrames = new IconFrames(context);
                    iconFrames.x = fallingSprite.x;
                    iconFrames.y = fallingSprite.y;
                    particles.add(iconFrames);
                    fallingSprite.reset();

                }


            }
            ballVelocity.dx++;
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
        }
        //Bonus 3 end here

        //Ball hits bonus 4 and increases ballVelocity
        if (ballX + ballBitmap.getWidth() >= bonus4X &&
                ballX <= bonus4X + bonus4Bitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= bonus4Y &&
                ballY + ballBitmap.getHeight() <= bonus4Y + bonus4Bitmap.getHeight()) {


            // play the hit sound and add to the score
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // Bonus 4 adds 4 points; for example, 498 becomes 502, which falls in the 500
                // window and plays centurySound.
                drawBonusText(score += 4, canvas);

            }

            // fourSound plays in addition to hitSound, and it has its own null check.
            if (fourSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) fourSound.start();
            }
            for (int i = 0; i < flyingSprites.size(); i++) {

                FallingSprite fallingSprite = (FallingSprite) flyingSprites.get(i);
                canvas.drawBitmap(fallingSprite.bitmaps[fallingSprite.kind], fallingSprite.x, fallingSprite.y, null);

                fallingSprite.kind++;
                if (fallingSprite.kind > 2) {
                    fallingSprite.kind = 0;
                }
                fallingSprite.y = fallingSprite.y + fallingSprite.speed;

                if (fallingSprite.y + fallingSprite.getBitmapHeight() >= (screenHeight - paddleBitmap.getHeight())) {
                    IconFrames iconFrames = new IconFrames(context);
                    iconFrames.x = fallingSprite.x;
                    iconFrames.y = fallingSprite.y;
                    particles.add(iconFrames);
                    fallingSprite.reset();

                }


            }
            /*Burst Sprite Handling*/

            SpriteFrames spriteFrames = new SpriteFrames(context);
            // The burst is placed up to 19 px left of and above the screen centre.
            spriteFrames.x = ((screenWidth / 2) - random.nextInt(20));
            spriteFrames.y = (screenHeight / 2) - random.nextInt(20);
            bursts.add(spriteFrames);
            for (int i = 0; i < bursts.size(); i++) {
                SpriteFrames spriteFrames1 = (SpriteFrames) bursts.get(i);
                // x and y are read through the SpriteFrames class, so they are static: every burst
                // draws at the most recently set position.
                canvas.drawBitmap(spriteFrames1.frames[spriteFrames1.index], SpriteFrames.x, SpriteFrames.y, null);
                spriteFrames1.index++;

                // Each burst shows frames 0 to 3 and is removed after its fourth draw. i-- keeps
                // the next element, which shifted into slot i, from being skipped. Bursts only
                // advance on frames where bonus 4 is hit.
                if (spriteFrames1.index > 3) {
                    bursts.remove(i);
                    i--;
                }
            }
            // burst Sprite handling ends here

            ballVelocity.dx++;
            // Bonus 4 applies the same speed-up and reversal as the other targets.
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
        }
        //Bonus 4 end here

        //Ball hits bonus 5 and increases ballVelocity
        if (ballX + ballBitmap.getWidth() >= bonus5X &&
                ballX <= bonus5X + bonus5Bitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= bonus5Y &&
                ballY + ballBitmap.getHeight() <= bonus5Y + bonus5Bitmap.getHeight()) {


            // play the hit sound and add to the score
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // Bonus 5 adds 5 points inside the hitSound check.
                drawBonusText(score += 5, canvas);

            }

            for (int i = 0; i < flyingSprites.size(); i++) {

                FallingSprite fallingSprite = (FallingSprite) flyingSprites.get(i);
                canvas.drawBitmap(fallingSprite.bitmaps[fallingSprite.kind], fallingSprite.x, fallingSprite.y, null);

                fallingSprite.kind++;
                if (fallingSprite.kind > 2) {
                    fallingSprite.kind = 0;
                }
                fallingSprite.y = fallingSprite.y + fallingSprite.speed;

                if (fallingSprite.y + fallingSprite.getBitmapHeight() >= (screenHeight - paddleBitmap.getHeight())) {
                    IconFrames iconFrames = new IconFrames(context);
                    iconFrames.x = fallingSprite.x;
                    iconFrames.y = fallingSprite.y;
                    particles.add(iconFrames);
                    fallingSprite.reset();

                }


            }
            //Burst icon on screen

            IconFrames iconFrames = new IconFrames(context);
            // A new icon burst is added near the screen centre, offset by up to 19 px. It shares
            // the particles list with the icons spawned by landing sprites, so the loop below also
            // advances those.
            iconFrames.x = ((screenWidth / 2) - random.nextInt(20));
            iconFrames.y = (screenHeight / 2) - random.nextInt(20);
            particles.add(iconFrames);
            // Every IconFrames in particles shows frames 0 to 3, once per bonus-5 or bonus-6 hit,
            // and is removed once its index passes 3. i-- compensates for the shift after removal.
            for (int i = 0; i < particles.size(); i++) {
                // Draw the current sprite frame

                IconFrames icon = (IconFrames) particles.get(i);
                canvas.drawBitmap(icon.frames[icon.index], icon.x, icon.y, null);
                // Increment the frame index for the next frame
                icon.index++;

                if (icon.index > 3) {
                    icon.x = 0;
                    icon.y = 0;
                    particles.remove(i);
                    i--;

                }

            }
            //Burst Icon on screen ends here


            ballVelocity.dx++;
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
        }
        //Bonus 5 end here

        //Ball hits bonus 6 and increases ballVelocity
        if (ballX + ballBitmap.getWidth() >= bonus6X &&
                ballX <= bonus6X + bonus6Bitmap.getWidth() &&
                ballY + ballBitmap.getHeight() >= bonus6Y &&
                ballY + ballBitmap.getHeight() <= bonus6Y + bonus6Bitmap.getHeight()) {


            // play the hit sound and add to the score
            if (hitSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) hitSound.start();
                // Bonus 6 adds 6, the largest step, which is why the text windows play their sound
                // over their first six values.
                drawBonusText(score += 6, canvas);

            }

            // sixSound plays after hitSound, and it has its own null check.
            if (sixSound != null) {
                // if the app is not muted play the sound
                if (!AppSettings.soundMuted) sixSound.start();
            }

            for (int i = 0; i < flyingSprites.size(); i++) {

                FallingSprite fallingSprite = (FallingSprite) flyingSprites.get(i);
                canvas.drawBitmap(fallingSprite.bitmaps[fallingSprite.kind], fallingSprite.x, fallingSprite.y, null);

                fallingSprite.kind++;
                if (fallingSprite.kind > 2) {
                    fallingSprite.kind = 0;
                }
                fallingSprite.y = fallingSprite.y + fallingSprite.speed;

                if (fallingSprite.y + fallingSprite.getBitmapHeight() >= (screenHeight - paddleBitmap.getHeight())) {
                    IconFrames iconFrames = new IconFrames(context);
                    iconFrames.x = fallingSprite.x;
                    iconFrames.y = fallingSprite.y;
                    particles.add(iconFrames);
                    fallingSprite.reset();

                }


            }
            //Burst icon on screen

            IconFrames iconFrames = new IconFrames(context);
            iconFrames.x = ((screenWidth / 2) - random.nextInt(20));
            iconFrames.y = (screenHeight / 2) - random.nextInt(20);
            particles.add(iconFrames);
            for (int i = 0; i < particles.size(); i++) {
                // Draw the current sprite frame

                IconFrames icon = (IconFrames) particles.get(i);
                canvas.drawBitmap(icon.frames[icon.index], icon.x, icon.y, null);
                // Increment the frame index for the next frame
                icon.index++;

                if (icon.index > 3) {
                    icon.x = 0;
                    icon.y = 0;
                    particles.remove(i);
                    i--;

                }

            }
            //Burst Icon on screen ends here


            ballVelocity.dx++;
            // The last bonus check; if the ball overlaps several targets in one frame, each
            // applies its own reversal, so an even number of hits leaves the direction as it was.
            ballVelocity.dy = (ballVelocity.dy + 1) * -1;
        }
        //Bonus 6 end here

        // draw elements
        canvas.drawBitmap(ballBitmap, ballX, ballY, null);
        // The paddle is drawn at paddleX/paddleY, the same values the hit test and onTouchEvent
        // use.
        canvas.drawBitmap(paddleBitmap, paddleX, paddleY, null);
        // All six targets are drawn at y = bonus1Bitmap height + 30, whatever their own heights or
        // bonusNY values.
        canvas.drawBitmap(bonus1Bitmap, bonus1X, bonus1Bitmap.getHeight() + 30, null);
        canvas.drawBitmap(bonus2Bitmap, bonus2X, bonus1Bitmap.getHeight() + 30, null);
        canvas.drawBitmap(bonus3Bitmap, bonus3X, bonus1Bitmap.getHeight() + 30, null);
        canvas.drawBitmap(bonus4Bitmap, bonus4X, bonus1Bitmap.getHeight() + 30, null);
        canvas.drawBitmap(bonus5Bitmap, bonus5X, bonus1Bitmap.getHeight() + 30, null);
        canvas.drawBitmap(bonus6Bitmap, bonus6X, bonus1Bitmap.getHeight() + 30, null);

        canvas.drawText("", textX, textY, textPaint);

        // draw powerups over the ball at higher scores
        if (score > 1000) {
            // The thresholds stack, so at 2500 both powerup1 and powerup2 are drawn over the ball,
            // and above 3000 all three are.
            canvas.drawBitmap(powerup1Bitmap, ballX, ballY, null);
        }
        if (score > 2000) {
            canvas.drawBitmap(powerup2Bitmap, ballX, ballY, null);
        }
        if (score > 3000) {
            canvas.drawBitmap(powerup3Bitmap, ballX, ballY, null);
        }

        // call the game loop to simulate animation
        if (!paused) handler.postDelayed(gameLoop, 30);
    }
    //endregion

    //region Touch event handling
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Raw coordinates are read up front, and getAction below is compared without masking.
        float touchX = event.getX();
        float touchY = event.getY();

        // Touches above the paddle's top edge are ignored, so only the strip from the paddle down
        // steers it.
        if (touchY >= paddleY) {
            int action = event.getAction();

            // on finger press
            if (action == MotionEvent.ACTION_DOWN) {
                // The drag start is recorded here; a drag whose ACTION_DOWN came above paddleY
                // moves relative to the last recorded start.
                touchStartX = event.getX();
                paddleStartX = paddleX;
            }

            // on finger scroll
            if (action == MotionEvent.ACTION_MOVE) {
                // The paddle moves by the finger's offset: start 200, down at 300, now at 350
                // gives a scroll of −50 and a paddle at 250. The result is clamped to the range
                // from 0 to screenWidth − paddleWidth.
                float paddleScroll = touchStartX - touchX;
                float finalPaddleX = paddleStartX - paddleScroll;

                // control paddle horizontal position
                if (finalPaddleX > 0 && finalPaddleX < screenWidth - paddleBitmap.getWidth())
                    paddleX = finalPaddleX;
                else if (finalPaddleX <= 0) paddleX = 0;
                else paddleX = screenWidth - paddleBitmap.getWidth();
            }
        }


        // Returning true claims the gesture, so Android keeps sending the ACTION_MOVE events the
        // drag needs.
        return true;
    }
    //endregion

    //region Resume
    public final void resume() {
        // Clears the static flag and posts the first frame; onDraw then keeps the chain going
        // until paused is set again.
        paused = false;
        handler.postDelayed(gameLoop, 30);
    }
    //endregion
}
