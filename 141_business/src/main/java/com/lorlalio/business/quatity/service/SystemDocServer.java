/*
 * Declares the service contract for two document libraries, standard documents and
 * quality-institution documents. Each library gets an add operation taking its own request object
 * and a paged list query sharing one filter object. A single delete serves both, and each library
 * has an Excel export for a list of ids.
 */
package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.SysDocInstitutionalLibEntity;
import com.lorlalio.business.quality.entity.SysDocStandardLibEntity;
import com.lorlalio.business.quatity.model.vo.SysDocDelVo;
import com.lorlalio.business.quatity.model.vo.SysDocInstitutionalAddVo;
import com.lorlalio.business.quatity.model.vo.SysDocListVo;
import com.lorlalio.business.quatity.model.vo.SysDocStandardAddVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * The export methods return nothing, so an implementation must write the spreadsheet to the given
 * HttpServletResponse itself.
 */
public interface SystemDocServer {

    /**
     * 标准化文档添加
     */
    void standardAdd(SysDocStandardAddVo reqVo);

    /**
     * 质量制度文档添加
     */
    void institutionalAdd(SysDocInstitutionalAddVo reqVo);

    /**
     * 标准化文档列表
     */
    IPage<SysDocStandardLibEntity> standardList(SysDocListVo reqVo);

    /**
     * 质量制度文档列表
     */
    IPage<SysDocInstitutionalLibEntity> institutionalList(SysDocListVo reqVo);


    /**
     * 文档删除
     */
    void del(SysDocDelVo reqVo);

    /**
     * 标准化文档Excel导出
     */
    void standardExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * 质量制度文档Excel导出
     */
    void institutionalExcelExport(List<Long> ids, HttpServletResponse response);

}
