/*
 * Precomputes, for each cell of a grid laid over the keyboard, the keys that could be nearest to
 * some point in that cell. All the work happens once in the constructor. After that, getNearestKey
 * clamps a touch to one cell and compares squared distances against that cell's short list only.
 */
package com.android.inputmethod.keyboard;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.view.Key;

/**
 * Finds the key nearest to a touch. The keyboard is cut into a grid; each cell lists the keys
 * that can be nearest to a point inside it, so a touch is checked against a few keys only.
 */
public final class ProximityInfo {
    public final int gridWidth;
    public final int gridHeight;
    public final int cellWidth;
    public final int cellHeight;
    public final float[] touchPositionCorrection;
    private final Key[][] cells;

    public ProximityInfo(int gridWidth, int gridHeight, int height, int width, int verticalGap, int horizontalGap, List keys, float[] touchPositionCorrection) {
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.touchPositionCorrection = touchPositionCorrection;
        // This is ceiling division, so the cells cover the whole width: 100 pixels over 32 columns
        // gives (100 + 31) / 32 = 4, and 32 cells of 4 span 128; the minimum of 1 keeps later
        // divisions by cellWidth from being by zero.
        cellWidth = Math.max(1, (width + gridWidth - 1) / gridWidth);
        cellHeight = Math.max(1, (height + gridHeight - 1) / gridHeight);
        // Keys with gaps between them cover the keyboard, so the nearest key of any point in a
        // cell is within half a cell diagonal plus a gap of that point, hence within a diagonal
        // plus a gap of the cell's centre.
        long reach = (long) Math.ceil(Math.hypot(cellWidth, cellHeight)) + Math.max(verticalGap, horizontalGap);
        cells = new Key[gridWidth * gridHeight][];
        for (int cell = 0; cell < cells.length; cell++) {
            // Cells are numbered row by row: with gridWidth 4, cell 6 is column 2 of row 1,
            // centred at x = 2 * cellWidth + cellWidth / 2.
            int centerX = (cell % gridWidth) * cellWidth + cellWidth / 2;
            int centerY = (cell / gridWidth) * cellHeight + cellHeight / 2;
            ArrayList<Key> near = new ArrayList<>();
            for (Object key : keys) {
                // Distances stay squared to avoid a root: 10 by 20 cells and a gap of 5 give reach
                // ceil(22.36) + 5 = 28, so keys within 784 of the centre are kept.
                if (((Key) key).squaredDistanceTo(centerX, centerY) <= reach * reach) {
                    near.add((Key) key);
                }
            }
            cells[cell] = near.toArray(new Key[0]);
        }
    }

    /** The nearest key to (x, y) in keyboard coordinates, or null when no key is near. */
    public Key getNearestKey(int x, int y) {
        // Points left of or above the keyboard clamp to the first column or row, and points past
        // its far edges clamp to the last, so every touch lands in some cell.
        int column = Math.min(gridWidth - 1, Math.max(0, x / cellWidth));
        int row = Math.min(gridHeight - 1, Math.max(0, y / cellHeight));
        Key nearest = null;
        int best = Integer.MAX_VALUE;
        for (Key key : cells[row * gridWidth + column]) {
            int distance = key.squaredDistanceTo(x, y);
            // A strict comparison keeps the earlier key on a tie, in the order the keys were
            // given; a cell with no keys returns null.
            if (distance < best) {
                best = distance;
                nearest = key;
            }
        }
        return nearest;
    }
}
