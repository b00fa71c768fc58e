package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.res.SysDocInstitutionalLibRes;
import com.lorlalio.business.quality.model.res.SysDocStandardLibRes;
import com.lorlalio.business.quality.model.vo.SysDocDelVo;
import com.lorlalio.business.quality.model.vo.SysDocInstitutionalAddVo;
import com.lorlalio.business.quality.model.vo.SysDocInstitutionalEditVo;
import com.lorlalio.business.quality.model.vo.SysDocStandardAddVo;
import com.lorlalio.business.quality.model.vo.SysDocStandardEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

public interface SystemDocumentsServer {

    /**
     * 添加国标库
     *
     * @param vo
     * @return
     */
    SysDocStandardAddVo standardAdd(SysDocStandardAddVo vo);

    /**
     * 添加制度库
     *
     * @param vo
     * @return
     */
    SysDocInstitutionalAddVo institutionalAdd(SysDocInstitutionalAddVo vo);

    /**
     * 编辑国标库
     *
     * @param vo
     * @return
     */
    SysDocStandardEditVo standardEdit(SysDocStandardEditVo vo);

    /**
     * 编辑制度库
     *
     * @param vo
     * @return
     */
    SysDocInstitutionalEditVo institutionalEdit(SysDocInstitutionalEditVo vo);

    /**
     * 国标库查询
     *
     * @param queryParam
     * @return
     */
    IPage<SysDocStandardLibRes> standardList(@Valid QueryParam queryParam);

    /**
     * 制度库查询
     *
     * @param queryParam
     * @return
     */
    IPage<SysDocInstitutionalLibRes> institutionalList(QueryParam queryParam);

    /**
     * 国标库详情
     *
     * @param id
     * @return
     */
    SysDocStandardLibRes standardDetail(Long id);

    /**
     * 制度库详情
     *
     * @param id
     * @return
     */
    SysDocInstitutionalLibRes institutionalDetail(Long id);
    /**
     * 国标库 删除
     *
     * @param delVo
     */
    void del(SysDocDelVo delVo);

    /**
     * 国标库 Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void standardExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * 制度库 Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void institutionalExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * oaStandardScheduled and oaInstitutionalScheduled take no input and return nothing, one for
     * each library.
     */
    void oaStandardScheduled();

    void oaInstitutionalScheduled();
}
