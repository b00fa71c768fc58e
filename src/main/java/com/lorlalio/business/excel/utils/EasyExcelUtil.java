/*
 * Builds an .xlsx workbook from configured column settings and streams it to the HTTP response as
 * a download. Callers set fields through the setters first, then call one export method.
 * exportExport writes one sheet per map entry with a single header row taken from heardList.
 * exportExportTender writes one sheet whose header can span several rows, taken from
 * heardListTender. Both fill sheets through writeSheet and send the workbook through write. The
 * number of data columns comes from heardKey, while the header width comes from the header lists,
 * so the two are expected to line up.
 */
package com.lorlalio.business.excel.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 导出 Excel：标题行、表头、数据行。各列依次由 heardKey 的属性取值，fieldFormat 为列的数据格式
 * （twoDecimalNumbers：两位小数），fieldSuffix 为列值的后缀，headerMap 的 "属性AlignType" 为列的对齐
 * （left、right、center）。
 */
public class EasyExcelUtil {

    private static final String TWO_DECIMAL_NUMBERS = "twoDecimalNumbers";

    /**
     * An empty default makes every alignment lookup return null, so columns keep the default
     * alignment.
     */
    private Map<String, String> headerMap = Collections.emptyMap();

    /**
     * Gives each data column's property name, in order. Its size sets the data column count and
     * the width of the title merge.
     */
    private List<String> heardKey = new ArrayList<>();

    private int fontSize = 11;

    private List<String> fieldFormat = new ArrayList<>();

    private List<String> fieldSuffix = new ArrayList<>();

    private String title;

    private String[] heardList;

    private List<List<String>> heardListTender;

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void setHeardKey(List<String> heardKey) {
        this.heardKey = heardKey;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFieldFormat(List<String> fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public void setFieldSuffix(List<String> fieldSuffix) {
        this.fieldSuffix = fieldSuffix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeardList(String[] heardList) {
        this.heardList = heardList;
    }

    public void setHeardListTender(List<List<String>> heardListTender) {
        this.heardListTender = heardListTender;
    }

    /**
     * 分组导出：每组一个工作表，以组名为表名，表头为 heardList 一行。
     */
    public void exportExport(HttpServletRequest request, HttpServletResponse response, Map<String, ? extends List<?>> groups) throws IOException {
        try (Workbook workbook = new XSSFWorkbook()) {
            List<List<String>> header = new ArrayList<>();
            for (String head : heardList) {
                header.add(Collections.singletonList(head));
            }
            for (Map.Entry<String, ? extends List<?>> group : groups.entrySet()) {
                // Each sheet gets a running number, so the third group gets "-3". The base name is
                // cut so base plus suffix stays within the 31-character sheet name limit. With
                // suffix "-3", at most 29 characters of the key remain. The suffix also keeps
                // names distinct when two cut keys end up equal.
                String suffix = "-" + (workbook.getNumberOfSheets() + 1);
                String base = String.valueOf(group.getKey());
                if (base.length() > 31 - suffix.length()) {
                    base = base.substring(0, 31 - suffix.length());
                }
                Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(base + suffix));
                writeSheet(workbook, sheet, header, group.getValue());
            }
            // With no groups, one empty sheet named after the title is still written, so the
            // workbook is never empty.
            if (workbook.getNumberOfSheets() == 0) {
                writeSheet(workbook, workbook.createSheet(WorkbookUtil.createSafeSheetName(title)), header, Collections.emptyList());
            }
            write(workbook, response);
        }
    }

    /**
     * 报价比对导出：一个工作表，表头为 heardListTender（每列自上而下的各行表头，相邻同名表头合并）。
     */
    public void exportExportTender(HttpServletRequest request, HttpServletResponse response, List<JSONObject> dataList) throws IOException {
        try (Workbook workbook = new XSSFWorkbook()) {
            writeSheet(workbook, workbook.createSheet(WorkbookUtil.createSafeSheetName(title)), heardListTender, dataList);
            write(workbook, response);
        }
    }

    private void writeSheet(Workbook workbook, Sheet sheet, List<List<String>> header, List<?> rows) {
        int columns = heardKey.size();
        Font font = workbook.createFont();
        font.setFontHeightInPoints((short) fontSize);
        Font bold = workbook.createFont();
        bold.setFontHeightInPoints((short) fontSize);
        bold.setBold(true);
        CellStyle headStyle = workbook.createCellStyle();
        headStyle.setFont(bold);
        headStyle.setAlignment(HorizontalAlignment.CENTER);

        // Layout: row 0 holds the title, rows 1 to headRows hold the header, and data starts below
        // them.
        Row titleRow = sheet.createRow(0);
        Cell titleCell = titleRow.createCell(0);
        titleCell.setCellValue(title);
        titleCell.setCellStyle(headStyle);
        if (columns > 1) {
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, columns - 1));
        }

        // headRows is the longest header column. Shorter columns get empty cells in the rows they
        // lack.
        int headRows = 0;
        for (List<String> column : header) {
            headRows = Math.max(headRows, column.size());
        }
        for (int r = 0; r < headRows; r++) {
            Row row = sheet.createRow(1 + r);
            for (int c = 0; c < header.size(); c++) {
                List<String> column = header.get(c);
                Cell cell = row.createCell(c);
                cell.setCellValue(r < column.size() ? column.get(r) : null);
                cell.setCellStyle(headStyle);
            }
            // 同一行相邻的相同表头合并为一格
            int start = 0;
            for (int c = 1; c <= header.size(); c++) {
                if (c == header.size() || !headText(header, r, c).equals(headText(header, r, start))) {
                    if (c - 1 > start) {
                        sheet.addMergedRegion(new CellRangeAddress(1 + r, 1 + r, start, c - 1));
                    }
                    start = c;
                }
            }
        }
        // 同一列上下相同的表头合并为一格
        for (int c = 0; c < header.size() && headRows > 1; c++) {
            List<String> column = header.get(c);
            if (column.size() == headRows && column.stream().distinct().count() == 1) {
                sheet.addMergedRegion(new CellRangeAddress(1, headRows, c, c));
            }
        }

        // One style is built per column and shared by all of its data cells, rather than a new
        // style for each cell.
        List<CellStyle> styles = new ArrayList<>();
        for (int c = 0; c < columns; c++) {
            CellStyle style = workbook.createCellStyle();
            style.setFont(font);
            // Looks up a key such as "priceAlignType". Values other than left, right and center
            // leave the alignment unset.
            String align = headerMap.get(heardKey.get(c) + "AlignType");
            if ("left".equals(align)) {
                style.setAlignment(HorizontalAlignment.LEFT);
            } else if ("right".equals(align)) {
                style.setAlignment(HorizontalAlignment.RIGHT);
            } else if ("center".equals(align)) {
                style.setAlignment(HorizontalAlignment.CENTER);
            }
            if (TWO_DECIMAL_NUMBERS.equals(at(fieldFormat, c))) {
                style.setDataFormat(workbook.createDataFormat().getFormat("0.00"));
            }
            styles.add(style);
        }

        int rowIndex = 1 + headRows;
        for (Object data : rows) {
            // Beans are turned into JSONObject by fastjson, so their properties become the keys
            // read from heardKey.
            JSONObject json = data instanceof JSONObject ? (JSONObject) data : (JSONObject) JSON.toJSON(data);
            Row row = sheet.createRow(rowIndex++);
            for (int c = 0; c < columns; c++) {
                Cell cell = row.createCell(c);
                cell.setCellStyle(styles.get(c));
                Object value = json.get(heardKey.get(c));
                String suffix = at(fieldSuffix, c);
                // A null value leaves the cell empty but still styled.
                if (value == null) {
                    continue;
                }
                // Only unsuffixed two-decimal columns are stored as numbers. For example, "12.345"
                // is stored as 12.345 and shown as 12.35. Text that BigDecimal cannot parse throws
                // NumberFormatException. Suffixed values become text, so 5 with "%" gives "5%".
                if (suffix == null && TWO_DECIMAL_NUMBERS.equals(at(fieldFormat, c))) {
                    cell.setCellValue(new BigDecimal(value.toString()).doubleValue());
                } else {
                    cell.setCellValue(value + (suffix == null ? "" : suffix));
                }
            }
        }
        for (int c = 0; c < columns; c++) {
            // Width is in units of 1/256 of a character, so each column is 20 characters wide.
            sheet.setColumnWidth(c, 20 * 256);
        }
    }

    /**
     * Returns "" for a row the column lacks or for a null entry, so these compare equal while
     * merging.
     */
    private static String headText(List<List<String>> header, int row, int column) {
        List<String> heads = header.get(column);
        return row < heads.size() && heads.get(row) != null ? heads.get(row) : "";
    }

    /**
     * A null or short format or suffix list yields null for the remaining columns, which leaves
     * them unformatted.
     */
    private static String at(List<String> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void write(Workbook workbook, HttpServletResponse response) throws IOException {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("UTF-8");
        // The title is URL-encoded for the filename header. URLEncoder turns spaces into "+".
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(title + ".xlsx", "UTF-8"));
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
        }
    }
}
