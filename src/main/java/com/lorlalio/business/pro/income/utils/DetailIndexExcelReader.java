/*
 * Opens an uploaded workbook through WorkbookFactory and either counts its sheets or turns it into
 * nested lists of sheet, row and cell text. Each call opens and closes its own stream and workbook
 * in try-with-resources, so the two methods share no state and can be called in either order. Any
 * IOException or runtime failure while reading becomes a BusinessException with one fixed message.
 */
package com.lorlalio.business.pro.income.utils;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Reads an uploaded budget workbook (xls or xlsx): every sheet, every row from the first, every
 * cell as the text it shows (an empty row is an empty list, a blank cell an empty string).
 */
public final class DetailIndexExcelReader {

    private DetailIndexExcelReader() {
    }

    public static Integer getNumberOfSheets(MultipartFile file) {
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            return workbook.getNumberOfSheets();
        } catch (IOException | RuntimeException e) {
            throw new BusinessException("文件读取失败，请检查文件格式！");
        }
    }

    public static List<List<List<String>>> readExcel(MultipartFile file) {
        DataFormatter formatter = new DataFormatter();
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            List<List<List<String>>> sheets = new ArrayList<>();
            for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
                Sheet sheet = workbook.getSheetAt(s);
                List<List<String>> rows = new ArrayList<>();
                // getLastRowNum is a zero-based index, so the bound is inclusive. Missing rows
                // still add an empty list, which keeps each list position equal to the sheet's row
                // index.
                for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                    Row row = sheet.getRow(r);
                    List<String> cells = new ArrayList<>();
                    if (row != null) {
                        // getLastCellNum is one past the last cell index, so a row whose last cell
                        // is in column D (index 3) gives four strings, with gaps as "". The method
                        // returns -1 for a row without cells, and then the loop does not run.
                        for (int c = 0; c < row.getLastCellNum(); c++) {
                            Cell cell = row.getCell(c);
                            // Without a FormulaEvaluator, DataFormatter returns a formula cell as
                            // its formula text, not its computed value. Other cells come back
                            // formatted as the sheet displays them.
                            cells.add(cell == null ? "" : formatter.formatCellValue(cell).trim());
                        }
                    }
                    rows.add(cells);
                }
                sheets.add(rows);
            }
            return sheets;
        } catch (IOException | RuntimeException e) {
            throw new BusinessException("文件读取失败，请检查文件格式！");
        }
    }
}
