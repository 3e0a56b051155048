/*
 * Wraps View.postOnAnimation, which runs the runnable on the next animation frame.
 */
package com.lanlanex.enjoylivehome.ScaleView;

import android.annotation.TargetApi;
import android.view.View;

/**
 * 隔离仅在API 16及以上可用的调用
 */
@TargetApi(16)
public class SDK16
{
    public static void postOnAnimation(View view, Runnable runnable)
    {
        view.postOnAnimation(runnable);
    }

}
