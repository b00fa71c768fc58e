/*
 * Serves the expertApply endpoints for expert application bills: save or update, single lookup,
 * delete, paged list, Excel export and a paged reference list. Each request maps between
 * ExpertApplyVO and ExpertApplyEntity with BeanMapper and leaves persistence to
 * IExpertApplyService, whose saveOrUpdate rejects duplicate id numbers. New bills get a code from
 * IBillCodeApi before they are saved. The list, export and reference queries add fixed
 * fuzzy-search fields and a tenant equality filter from the invocation context.
 */
package com.lorlalio.business.proexpert.expertApply.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proexpert.expertApply.bean.ExpertApplyEntity;
import com.lorlalio.business.proexpert.expertApply.service.IExpertApplyService;
import com.lorlalio.business.proexpert.expertApply.vo.ExpertApplyVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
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

/**
 * @Description 专家申请
 *
 */
@Controller
@RequestMapping("expertApply")
public class ExpertApplyController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "EXPERT_APPLY_P_CODE";   // 编码规则code,在基础档案布置编码规则后将code在此定义

    @Autowired
    private IExpertApplyService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改 一次请求只保存单表实体数据（目前无自定义项实体数据）
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExpertApplyVO> saveOrUpdate(@RequestBody ExpertApplyVO saveOrUpdateVO) {
        // The mapped id decides the path below, since it is what tells a new bill from an edit.
        ExpertApplyEntity entity = BeanMapper.map(saveOrUpdateVO, ExpertApplyEntity.class);

        // A null or zero id counts as new, the same rule the service uses in its id-number check;
        // only new bills get a generated code, so an edit keeps whatever code the request carries.
        if (entity.getId() == null || entity.getId() == 0) {
            // The rule code, the current tenant and the submitted VO all go to the code generator.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request stops the method before the save, so a new bill is not stored
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        // This may throw BusinessException when another bill with dr = 0 has the same id number,
        // and then nothing is saved.
        service.saveOrUpdate(entity, false);

        // Mapping the saved entity back lets the response carry the generated code along with the
        // submitted fields.
        ExpertApplyVO vo = BeanMapper.map(entity, ExpertApplyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询单条
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertApplyVO> queryDetail(Long id) {
        ExpertApplyEntity entity = service.selectById(id);
        ExpertApplyVO vo = BeanMapper.map(entity, ExpertApplyVO.class);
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
    public CommonResponse<String> delete(@RequestBody List<ExpertApplyVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ExpertApplyVO vo : vos) {
            }
        }
        // Only the id of each posted VO is used, and all the ids are removed in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExpertApplyVO>> queryList(@RequestBody QueryParam param) {
        // The three fields are added to whatever fuzzy fields the client sent, so free-text search
        // also matches name, code and mobile phone.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("name", "code", "mobilePhone"));
        // Map.put replaces any tenantId filter the client supplied, so the page is limited to the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        sessionManager.getUserContext();
        IPage<ExpertApplyEntity> page = service.queryPage(param, false);
        // The page is rebuilt because its record type changes; current, size and total are copied
        // so paging on the client stays consistent.
        IPage<ExpertApplyVO> pageData = new Page<ExpertApplyVO>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertApplyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("name", "code", "mobilePhone"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to page 1 with size -1 before queryList, so client paging values do not
        // shape the export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ExpertApplyEntity> list = service.queryList(param);
        List<ExpertApplyVO> reList = new ArrayList<>();
        // With no rows, reList stays empty and the workbook is still written, just without
        // records.
        if (list != null && list.size() > 0) {
            reList = BeanMapper.mapList(list, ExpertApplyVO.class);
            for (ExpertApplyVO expert : reList) {
                // Business type codes are rewritten in place to display labels, with "1", "2" and
                // "3" each mapping to one label; a blank value or any other code is left as it is.
                if (StringUtils.isNotBlank(expert.getBusiType())) {
                    switch (expert.getBusiType()) {
                        case "1":
                            expert.setBusiType("工程");
                            break;
                        case "2":
                            expert.setBusiType("货物");
                            break;
                        case "3":
                            expert.setBusiType("服务");
                            break;
                    }
                }
                // States 2 and 5 share the in-approval label and 4 and 6 share the rejected label;
                // an unlisted state leaves billStateName unset.
                switch (expert.getBillState()) {
                    case 0:
                        expert.setBillStateName("自由态");
                        break;
                    case 1:
                        expert.setBillStateName("已提交");
                        break;
                    case 2:
                    case 5:
                        expert.setBillStateName("审批中");
                        break;
                    case 3:
                        expert.setBillStateName("审批通过");
                        break;
                    case 4:
                    case 6:
                        expert.setBillStateName("审批驳回");
                        break;

                }
            }
        }
        // The rows reach the template under the key records, and the workbook is written straight
        // into the servlet response, so the method returns nothing.
        Map<String, Object> beans = new HashMap();
        beans.put("records", reList);
        ExcelExport.getInstance().export("ExpertApply-export.xlsx", beans, response);
    }

    /**
     * id生成器
     */
    public static void main(String[] args) {
        // 生成雪花ids
        for (int i = 0; i < 367; i++) {
            // This standalone entry point has no request mapping; it prints 367 ids from IdWorker.
            System.out.println(IdWorker.getId());
        }
        for (int i = 0; i < 367; i++) {
            // It then prints 367 codes of the form EXP- followed by the first five hex characters
            // of a random UUID with its dashes removed.
            System.out.println("EXP-" + UUID.randomUUID().toString().replace("-", "").substring(0, 5));

        }


    }

    /**
     * 参照
     *
     * 通用参照列表，若不满足需求可自行编写
     */
    @RequestMapping(value = "/refExpertApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExpertApplyVO>> refExpertApplyData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                   String searchObject, String searchText) {
        // Unlike queryList, this query is built from request parameters rather than a JSON body.
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("name", "code", "mobilePhone"));
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //按租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON object string, and only busiType is read from it. For example,
        // {"busiType":"2"} adds the filter busiType = "2". Other keys are ignored, and an empty or
        // missing condition adds no filter.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("busiType")) {
                param.getParams().put("busiType", new Parameter("eq", _con.get("busiType")));
            }
        }

        IPage<ExpertApplyEntity> page = service.queryPage(param, false);//显示参照数据
        IPage<ExpertApplyVO> pageData = new Page<ExpertApplyVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertApplyVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
