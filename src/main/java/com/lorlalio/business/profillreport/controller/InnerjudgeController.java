/*
 * Serves the innerjudge HTTP endpoints for saving, reading, deleting, listing, exporting and
 * reference-picking records through IInnerjudgeService, with BeanMapper converting between
 * InnerjudgeVO and InnerjudgeEntity. A new record gets a code from billCodeApi under the NBCB rule
 * before it is saved. List and reference queries filter only by the session tenant, while export
 * also limits rows to the child orgs of the current org returned by iOrgApi. Results come back in
 * CommonResponse, except the export, which writes to the servlet response.
 */
package com.lorlalio.business.profillreport.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profillreport.bean.InnerjudgeEntity;
import com.lorlalio.business.profillreport.service.IInnerjudgeService;
import com.lorlalio.business.profillreport.vo.InnerjudgeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("innerjudge")
public class InnerjudgeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //编码规则前缀（大写）
    private static final String BILL_CODE = "NBCB";

    @Autowired
    private IInnerjudgeService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InnerjudgeVO> saveOrUpdate(@RequestBody InnerjudgeVO saveOrUpdateVO) {
        InnerjudgeEntity entity = BeanMapper.map(saveOrUpdateVO, InnerjudgeEntity.class);
        // A null or zero id marks a new record, and only then is a code requested; an update keeps
        // the code from the mapped VO.
        if (entity.getId() == null || entity.getId() == 0) {
            Object obj = saveOrUpdateVO;
            //获取单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), obj);
            // A failed code call aborts with a BusinessException, so a new record is never saved
            // without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Saves after the code is set, then maps the entity back so the response reflects the
        // saved state.
        service.saveOrUpdate(entity, false);
        InnerjudgeVO vo = BeanMapper.map(entity, InnerjudgeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查看详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InnerjudgeVO> queryDetail(Long id) {
        // Looks the record up by primary key and converts it to the VO returned to the client.
        InnerjudgeEntity entity = service.selectById(id);
        InnerjudgeVO vo = BeanMapper.map(entity, InnerjudgeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<InnerjudgeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (InnerjudgeVO vo : vos) {

            }
        }
        // Removes all posted ids in one service call; an empty list gives an empty id list.
        service.removeByIds(vos.stream().map(InnerjudgeVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     *
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InnerjudgeVO>> queryList(@RequestBody QueryParam param) {
        // billCode and targetPlanReviewer become fuzzy-matched, and the session tenant replaces
        // any tenantId the client sent; no org filter or default sort is added here.
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("targetPlanReviewer");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<InnerjudgeEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current, size and total so only the records change type.
        IPage<InnerjudgeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InnerjudgeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    // 校验返回的结果
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed, using errMsg unless blank;
        // otherwise it returns the data as is.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * excel导出
     *
     * @param param
     */
    @RequestMapping(value = "excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Restricts rows to orgIds among the children that findChildrenByParentId returns for the
        // current org; if it returns none, the in-list is empty.
        List<OrgVO> orgList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgList.stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<InnerjudgeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // Entities go to the exporter without VO mapping, so the sheet is filled from entity
        // fields.
        beans.put("records", list);
        // ExcelExport writes the file to the servlet response, so no body is returned.
        ExcelExport.getInstance().export("Innerjudge-export.xlsx", beans, response);
    }

    /**
     * 拉单调用
     *
     * @return
     */
    @RequestMapping(value = "/refInnerjudgeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<InnerjudgeVO>> refInnerjudgeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                 String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters, adding only the tenant filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // Only a non-empty condition is parsed, and malformed JSON makes fastjson throw before
            // the query.
            JSONObject.parseObject(condition);
        }

        // Paged and converted the same way as queryList.
        IPage<InnerjudgeEntity> page = service.queryPage(param, false);
        IPage<InnerjudgeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InnerjudgeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
