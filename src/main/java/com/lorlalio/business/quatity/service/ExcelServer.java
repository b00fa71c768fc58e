package com.lorlalio.business.quatity.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Template download returns nothing, so the file can only go out through the response.
 */
public interface ExcelServer {


    /**
     * excel模板下载
     * @param name 名称
     * @param request
     * @param response
     */
    void downloadExcelTemplate(String name, HttpServletRequest request, HttpServletResponse response);

}
