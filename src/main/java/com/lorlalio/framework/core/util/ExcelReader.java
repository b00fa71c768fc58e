package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Reads an uploaded Excel file (xls or xlsx).
 */
public final class ExcelReader {

    private ExcelReader() {
    }

    /**
     * The rows of the first sheet below its header row (the first row), each as the text of its
     * cells from the first column to the last column of the header ("" for an empty cell). A numeric cell gives
     * its raw number (a date cell its serial day number); a formula its cached value. Empty rows
     * are left out.
     */
    public static List<List<String>> readExcel(MultipartFile file) {
        List<List<String>> rows = new ArrayList<>();
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(sheet.getFirstRowNum());
            int columns = header == null ? 0 : header.getLastCellNum();
            DataFormatter formatter = new DataFormatter();
            for (Row row : sheet) {
                if (row == header) {
                    continue;
                }
                List<String> values = new ArrayList<>();
                boolean empty = true;
                for (int i = 0; i < Math.max(columns, row.getLastCellNum()); i++) {
                    String value = text(row.getCell(i), formatter);
                    empty &= value.isEmpty();
                    values.add(value);
                }
                if (!empty) {
                    rows.add(values);
                }
            }
        } catch (IOException e) {
            throw new BusinessException("读取Excel失败", e);
        }
        return rows;
    }

    private static String text(Cell cell, DataFormatter formatter) {
        if (cell == null) {
            return "";
        }
        switch (cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType()) {
            case NUMERIC:
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case STRING:
                return cell.getStringCellValue().trim();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case ERROR:
                return FormulaError.forInt(cell.getErrorCellValue()).getString();
            default:
                return formatter.formatCellValue(cell).trim();
        }
    }
}
