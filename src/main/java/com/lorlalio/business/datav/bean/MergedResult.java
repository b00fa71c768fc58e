/*
 * Lombok value holder that says whether a cell lies inside a merged region, and if so gives the
 * region's row and column bounds.
 */
package com.lorlalio.business.datav.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 单元格所在的合并区域（未合并时 merged 为 false）
 */
@Getter
@AllArgsConstructor
public class MergedResult {

    /**
     * The constructor takes arguments in field order: merged, startRow, endRow, startCol, endCol.
     * All four bounds are int, so swapped arguments still compile.
     */
    private boolean merged;

    private int startRow;

    private int endRow;

    private int startCol;

    private int endCol;
}
