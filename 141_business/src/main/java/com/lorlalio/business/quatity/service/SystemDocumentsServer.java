package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.model.res.SysDocInstitutionalLibRes;
import com.lorlalio.business.quality.model.res.SysDocStandardLibRes;
import com.lorlalio.business.quatity.model.vo.SysDocDelVo;
import com.lorlalio.business.quatity.model.vo.SysDocInstitutionalAddVo;
import com.lorlalio.business.quatity.model.vo.SysDocInstitutionalEditVo;
import com.lorlalio.business.quatity.model.vo.SysDocStandardAddVo;
import com.lorlalio.business.quatity.model.vo.SysDocStandardEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

public interface SystemDocumentsServer {


    /**
     * 新增标准库
     * @param addVo
     * @return
     */
    SysDocStandardAddVo standardAdd(SysDocStandardAddVo addVo);

    /**
     * 新增制度库
     * @param addVo
     * @return
     */
    SysDocInstitutionalAddVo institutionalAdd(SysDocInstitutionalAddVo addVo);

    /**
     * 修改标准库
     * @param editVo
     * @return
     */
    SysDocStandardEditVo standardEdit(SysDocStandardEditVo editVo);

    /**
     * 修改制度库
     * @param editVo
     * @return
     */
    SysDocInstitutionalEditVo institutionalEdit(SysDocInstitutionalEditVo editVo);

    /**
     * 标准库列表
     * @param queryParam
     * @return
     */
    IPage<SysDocStandardLibRes> standardList(@Valid QueryParam queryParam);

    /**
     * 制度库列表
     * @param queryParam
     * @return
     */
    IPage<SysDocInstitutionalLibRes> institutionalList(QueryParam queryParam);

    /**
     * 标准库详情
     * @param id
     * @return
     */
    SysDocStandardLibRes standardDetail(Long id);

    /**
     * 制度库详情
     * @param id
     * @return
     */
    SysDocInstitutionalLibRes institutionalDetail(Long id);

    /**
     * 删除
     * @param delVo
     */
    void del(SysDocDelVo delVo);

    /**
     * 标准库导出
     * @param ids
     * @param response
     */
    void standardExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * 制度库导出
     * @param ids
     * @param response
     */
    void institutionalExcelExport(List<Long> ids, HttpServletResponse response);
}
