/*
 * Holds fixed dark-theme colours and builds GradientDrawables from them: rounded fills, fading top
 * and bottom overlays, a panel background and a focused-item background. Corner radii are given in
 * dp and multiplied by display density, while stroke widths are passed as raw pixels.
 */
package com.cyvitec.silvertvplus

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object Palette {
    val BG_TOP = Color.rgb(16, 19, 24)
    val BG_BOT = Color.rgb(4, 5, 7)
    val SURFACE = Color.rgb(22, 26, 32)
    val SURFACE2 = Color.rgb(31, 36, 44)
    val SILVER = Color.rgb(215, 220, 226)
    val SILVER_BRIGHT = Color.rgb(244, 246, 248)
    val ICE = Color.rgb(111, 227, 247)
    val MUTED = Color.rgb(154, 164, 174)
    val LINE = Color.rgb(58, 66, 76)

    /**
     * Each call returns a new drawable; 6dp at density 2.0 gives a 12px radius, and a border of
     * strokeW pixels is added only when stroke is non-null.
     */
    fun rounded(color: Int, radiusDp: Float, ctx: Context, stroke: Int? = null, strokeW: Int = 1): GradientDrawable {
        val g = GradientDrawable()
        g.shape = GradientDrawable.RECTANGLE
        g.cornerRadius = radiusDp * ctx.resources.displayMetrics.density
        g.setColor(color)
        if (stroke != null) g.setStroke(strokeW, stroke)
        return g
    }

    /**
     * Fades from a near-opaque dark tone (alpha 235) at the top to transparent.
     */
    fun gradientTop(): GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.argb(235, 10, 12, 15), Color.TRANSPARENT))

    fun gradientBottom(): GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.BOTTOM_TOP,
        intArrayOf(Color.argb(240, 6, 7, 9), Color.TRANSPARENT))

    // Panel gradient
    fun panelBg(ctx: Context): GradientDrawable {
        val g = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.rgb(13, 16, 20), Color.rgb(20, 24, 30)))
        g.setStroke(2, LINE)
        return g
    }

    fun focusBg(ctx: Context): GradientDrawable {
        val g = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.rgb(38, 46, 56), Color.rgb(28, 34, 42)))
        // A 10dp radius scaled by density, outlined by a 2px ICE stroke.
        g.cornerRadius = 10f * ctx.resources.displayMetrics.density
        g.setStroke(2, ICE)
        return g
    }
}
