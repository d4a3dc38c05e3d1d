/*
 * Base activity that records whether it is between onResume and onPause, and can show or hide a
 * view by id while playing an animation resource on it.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        // Cleared after super.onPause so the flag is false for as long as the activity is paused.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * The view is set visible or invisible before its animation starts. The viewId must exist in
     * the current layout, since the result of findViewById is used without a null check.
     */
    public void animateView(Context context, int viewId, int animResId, boolean visible) {
        View view = findViewById(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, animResId);
        view.startAnimation(animation);
    }

}
