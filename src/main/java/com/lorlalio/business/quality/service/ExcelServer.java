/*
 * Declares one operation that serves a named Excel template using the servlet request and
 * response.
 */
package com.lorlalio.business.quality.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ExcelServer {

    void downloadExcelTemplate(String fileName, HttpServletRequest request, HttpServletResponse response);
}
