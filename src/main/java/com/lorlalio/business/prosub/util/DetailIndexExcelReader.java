package com.lorlalio.business.prosub.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Reads the shape of an uploaded import workbook (xls or xlsx).
 */
public final class DetailIndexExcelReader {

    private DetailIndexExcelReader() {
    }

    /**
     * The number of sheets of the uploaded workbook.
     */
    public static Integer getNumberOfSheets(MultipartFile file) {
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            return workbook.getNumberOfSheets();
        } catch (IOException | RuntimeException e) {
            throw new BusinessException("文件读取失败，请检查文件格式！");
        }
    }
}
