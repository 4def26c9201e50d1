/*
 * Draws one player marker at a size taken from its grid cell. setData stores the name and number,
 * sets both paints' colours and text sizes from the cell size, and calls invalidate. onDraw then
 * paints the disc, the centred number and the name beneath it. Nothing is drawn until setData has
 * given a name.
 */
package com.zalnodex.direttagoal.ui.match_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Player marker on the pitch: a disc in the shirt colour with the jersey number, the name under
 * it. Colours are hex strings with or without the leading "#".
 */
public class PlayerView extends View {

    private final Paint shirt = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String name;
    private String jerseyNumber;
    private float radius;

    public PlayerView(Context context) {
        super(context);
        number.setTextAlign(Paint.Align.CENTER);
        label.setTextAlign(Paint.Align.CENTER);
        label.setColor(Color.WHITE);
    }

    public void setData(String name, String jerseyNumber, int cellWidth, int cellHeight, String baseColor, String numberColor) {
        this.name = name;
        this.jerseyNumber = jerseyNumber;
        // Everything scales with the cell width. For example, a cell 100 wide gives a radius of 30
        // and a number text size of 30.
        radius = cellWidth * 0.3f;
        shirt.setColor(Color.parseColor(baseColor.startsWith("#") ? baseColor : "#" + baseColor));
        number.setColor(Color.parseColor(numberColor.startsWith("#") ? numberColor : "#" + numberColor));
        number.setTextSize(radius);
        // The name shrinks to fit the cell width.
        label.setTextSize(cellHeight / 9f);
        // For example, a cell 100 wide and 180 high starts the name at size 20. If the name then
        // measures 150, the size becomes 20 × 100 / 150 ≈ 13.3. A null name throws here, and so
        // does a colour that Color.parseColor cannot read.
        float width = label.measureText(name);
        if (width > cellWidth)
            label.setTextSize(label.getTextSize() * cellWidth / width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the draw made before setData, when name and jerseyNumber are still null and
        // drawText would fail.
        if (name == null)
            return;
        float cx = getWidth() / 2f;
        canvas.drawCircle(cx, radius, radius, shirt);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down. That puts the number's glyphs centred on the disc's centre at height
        // radius.
        canvas.drawText(jerseyNumber, cx, radius - (number.ascent() + number.descent()) / 2, number);
        // The disc ends at 2 × radius. Subtracting the negative ascent sets the baseline so that
        // the top of the name touches the disc's bottom.
        canvas.drawText(name, cx, 2 * radius - label.ascent(), label);
    }
}
