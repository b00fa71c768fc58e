/*
 * Builds an .xlsx report in memory with Apache POI and streams it to the HTTP response as a
 * download. poiExportExcel writes a bold title row, then has creatCell draw one two-row header
 * block per list element, then adds a yellow summary row below the last block. The cell styles are
 * built once in poiExportExcel and passed into creatCell, so every header cell shares one style
 * object. The response is only touched after the whole sheet is built.
 */
package com.lorlalio.business.analysis.util;

import com.lorlalio.business.analysis.vo.ProfitIncomeVO;

import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Stateless helper: its only public entry point is static, and all state lives in locals for a
 * single call.
 */
public class ExcelReader {

    /**
     * Any exception, including I/O failures while writing the response, is caught and printed here
     * rather than rethrown, so callers cannot detect a failed export. A null or empty list still
     * produces a sheet holding only the title row.
     */
    public static void poiExportExcel(List<ProfitIncomeVO> profitIncomeVOS, String fileName, HttpServletResponse response) {
        try {
            // The workbook is held fully in memory until it is written at the end, so its size
            // grows with the number of list elements.
            XSSFWorkbook wb = new XSSFWorkbook();
            XSSFRow row = null;
            XSSFCell cell = null;
            XSSFSheet sheet = wb.createSheet("统计报表");
            // Defaults apply only to rows and columns that set no height or width of their own;
            // nothing below overrides them.
            sheet.setDefaultRowHeightInPoints(20);
            sheet.setDefaultColumnWidth(12);

            // 产生标题样式
            XSSFCellStyle titleStyle = wb.createCellStyle();
            // Title style: centred, large bold font, no borders.
            titleStyle.setAlignment(HorizontalAlignment.CENTER);
            titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            Font ztFont = wb.createFont();
            ztFont.setItalic(false);
            ztFont.setFontHeightInPoints((short) 16);
            ztFont.setFontName("宋体");
            ztFont.setBold(true);
            titleStyle.setFont(ztFont);

            // 产生列名样式
            XSSFCellStyle titleStyle2 = wb.createCellStyle();
            // Header style: thin borders on all sides and wrapped text, so long labels break
            // within the 12-character default column width.
            titleStyle2.setAlignment(HorizontalAlignment.CENTER);
            titleStyle2.setVerticalAlignment(VerticalAlignment.CENTER);
            titleStyle2.setBorderBottom(BorderStyle.THIN);
            titleStyle2.setBorderLeft(BorderStyle.THIN);
            titleStyle2.setBorderRight(BorderStyle.THIN);
            titleStyle2.setBorderTop(BorderStyle.THIN);
            Font ztFont2 = wb.createFont();
            ztFont2.setItalic(false);
            ztFont2.setColor(Font.COLOR_NORMAL);
            ztFont2.setFontHeightInPoints((short) 10);
            ztFont2.setFontName("宋体");
            ztFont2.setBold(true);
            titleStyle2.setFont(ztFont2);
            titleStyle2.setWrapText(true);

            // 产生一般单元格样式
            XSSFCellStyle cellStyle = wb.createCellStyle();
            // Body style with a smaller, non-bold font; its font is reused by the summary style
            // below.
            cellStyle.setAlignment(HorizontalAlignment.CENTER);
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setBorderRight(BorderStyle.THIN);
            cellStyle.setBorderTop(BorderStyle.THIN);
            Font cellFont = wb.createFont();
            cellFont.setItalic(false);
            cellFont.setColor(Font.COLOR_NORMAL);
            cellFont.setFontHeightInPoints((short) 9);
            cellFont.setFontName("宋体");
            cellStyle.setFont(cellFont);
            cellStyle.setWrapText(true);

            row = sheet.createRow(0);
            cell = row.createCell(0);
            // The title merge covers columns 0 to 6 of row 0, while the blocks below span columns
            // 0 to 10.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 6));

            String titleName = fileName;
            cell.setCellValue(titleName);
            cell.setCellStyle(titleStyle);

            // Each element takes two rows starting at row 1, so element i uses rows 1+2i and 2+2i.
            // With 3 elements the blocks fill rows 1 to 6.
            if(CollectionUtils.isNotEmpty(profitIncomeVOS)){
                int rowNum = 1;
                for (int i = 0; i < profitIncomeVOS.size(); i++) {
                    ProfitIncomeVO profitIncomeVO = profitIncomeVOS.get(i);
                    // A null or empty project name becomes "", so that header cell then shows only
                    // the fixed suffix that creatCell appends.
                    String name = "";
                    if(!StringUtils.isEmpty(profitIncomeVO.getProjectName())){
                        name = profitIncomeVO.getProjectName();
                    }
                    // rowNum is recomputed from i on every pass rather than carried over, so after
                    // the increment it holds the second row of the last block, 2n for n elements.
                    rowNum = 1+2*i;
                    creatCell(sheet,row,cell,titleStyle2,rowNum,name);
                    rowNum++;
                }
                Integer total = profitIncomeVOS.size();
                if(total != null){
                    // The summary row goes directly under the last block, at row 2n+1. With 2
                    // elements, blocks use rows 1 to 4 and the summary row is row 5.
                    rowNum = rowNum+1;
                    row = sheet.createRow(rowNum);
                    // A separate style is needed for the yellow solid fill, because changing a
                    // shared style would recolour every cell that uses it.
                    XSSFCellStyle cellStyleTotal = wb.createCellStyle();
                    cellStyleTotal.setFillForegroundColor(IndexedColors.YELLOW.getIndex());// 设置背景色
                    cellStyleTotal.setFillPattern(FillPatternType.SOLID_FOREGROUND);//前景色
                    cellStyleTotal.setAlignment(HorizontalAlignment.CENTER);
                    cellStyleTotal.setVerticalAlignment(VerticalAlignment.CENTER);
                    cellStyleTotal.setBorderBottom(BorderStyle.THIN);
                    cellStyleTotal.setBorderLeft(BorderStyle.THIN);
                    cellStyleTotal.setBorderRight(BorderStyle.THIN);
                    cellStyleTotal.setBorderTop(BorderStyle.THIN);
                    cellStyleTotal.setFont(cellFont);
                    cellStyleTotal.setWrapText(true);

                    // Columns 0 and 1 are merged for the label. Cell 1 is still created and styled
                    // so the merged area draws its full border and fill.
                    sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum, 0, 1));
                    cell = row.createCell(0);
                    cell.setCellValue("合计");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(1);
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(2);
                    cell.setCellValue("张三");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(3);
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(4);
                    cell.setCellValue("张三");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(5);
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(6);
                    cell.setCellValue("张三");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(7);
                    cell.setCellValue("张三");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(8);
                    cell.setCellValue("张三");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(9);
                    cell.setCellValue("张三");
                    cell.setCellStyle(cellStyleTotal);

                    cell = row.createCell(10);
                    cell.setCellStyle(cellStyleTotal);
                }
            }
            // reset clears any headers or buffered body already set on the response, so the
            // headers below and the workbook bytes are the only output.
            response.reset();
            OutputStream output = response.getOutputStream();
            // The name is encoded as gb2312 bytes and those bytes are reread as ISO8859-1, so each
            // byte passes through the header unchanged. A null fileName throws here and is
            // swallowed by the catch.
            response.setHeader("Content-disposition", "attachment;filename=" + new String(fileName.getBytes("gb2312"), "ISO8859-1") + ".xlsx");
            response.setContentType("application/msexcel");
            // The stream is closed only after a successful write; if write throws, close is
            // skipped and the exception goes to the catch.
            wb.write(output);
            output.close();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The row and cell parameters are only reassigned locally, so the caller's variables keep
     * their values. Callers must pass a row index whose next row is also free, because this method
     * creates both rowNum and rowNum+1.
     */
    private static void creatCell(XSSFSheet sheet,XSSFRow row,XSSFCell cell,XSSFCellStyle cellStyle,Integer rowNum,String name){
        row = sheet.createRow(rowNum);
        // Columns 0 to 6 and column 10 each span both rows vertically. Only columns 7 to 9 use the
        // second row for sub-labels.
        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 0, 0));
        cell = row.createCell(0);
        cell.setCellValue("招引企业");
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 1, 1));
        cell = row.createCell(1);
        cell.setCellValue("税种");
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 2, 2));
        cell = row.createCell(2);
        cell.setCellValue("金额");
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 3, 3));
        cell = row.createCell(3);
        cell.setCellValue("区留存比例");
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 4, 4));
        cell = row.createCell(4);
        cell.setCellValue("区留存金额");
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 5, 5));
        cell = row.createCell(5);
        cell.setCellValue("区奖励比例");
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 6, 6));
        cell = row.createCell(6);
        cell.setCellValue("区奖励金额");
        cell.setCellStyle(cellStyle);

        // Columns 7 to 9 are merged across the first row only, forming a group heading above three
        // sub-columns.
        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum, 7, 9));
        cell = row.createCell(7);
        cell.setCellValue("奖励分配");
        cell.setCellStyle(cellStyle);

        // Cells 8 and 9 have no value but carry the bordered style, so the merged group heading
        // shows a complete border.
        cell = row.createCell(8);
        cell.setCellStyle(cellStyle);
        cell = row.createCell(9);
        cell.setCellStyle(cellStyle);

        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum+1, 10, 10));
        cell = row.createCell(10);
        cell.setCellValue("备注");
        cell.setCellStyle(cellStyle);

        // createRow for rowNum+1 yields a fresh row. The blank styled cells in columns 0 to 6 and
        // 10 give the lower half of each vertical merge its borders.
        row = sheet.createRow(rowNum+1);
        cell = row.createCell(0);
        cell.setCellStyle(cellStyle);

        cell = row.createCell(1);
        cell.setCellStyle(cellStyle);

        cell = row.createCell(2);
        cell.setCellStyle(cellStyle);

        cell = row.createCell(3);
        cell.setCellStyle(cellStyle);
        cell = row.createCell(4);
        cell.setCellStyle(cellStyle);
        cell = row.createCell(5);
        cell.setCellStyle(cellStyle);
        cell = row.createCell(6);
        cell.setCellStyle(cellStyle);
        cell = row.createCell(7);
        cell.setCellValue("恒远所得");
        cell.setCellStyle(cellStyle);
        cell = row.createCell(8);
        // This is the only cell that depends on the element. It joins the project name with a
        // fixed suffix, for example "Alpha" gives "Alpha(中介)".
        cell.setCellValue(name + "(中介)");
        cell.setCellStyle(cellStyle);
        cell = row.createCell(9);
        cell.setCellValue("公司所得");
        cell.setCellStyle(cellStyle);
        cell = row.createCell(10);
        cell.setCellStyle(cellStyle);
    }
}
