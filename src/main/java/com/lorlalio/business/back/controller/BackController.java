/*
 * Exposes REST endpoints under back for bond-refund bills: save, view, delete, list and Excel
 * export. Save maps the incoming view object to an entity, gives new bills a generated code, sets
 * a fixed bill name, type and uncommitted state name, then stores it through IBackService. List
 * and export build the same query before calling queryPage: a fuzzy match on four fields, a tenant
 * filter, and a limit to bid units below the current organisation. Delete asks the bill-type
 * service whether each bill is still referenced before removing any.
 */
package com.lorlalio.business.back.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.back.bean.BackEntity;
import com.lorlalio.business.back.service.IBackService;
import com.lorlalio.business.back.vo.BackVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("back")
public class BackController implements Serializable {

    private static final long serialVersionUID = -1239688124011744788L;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    // 保证金退还 ： PROBID_BACK
    private static final String RULE_CODE = "PROBID_BACK";

    // 关联【保证金退还】单据类型
    private static final String BILL_CODE = "EJCBT202207000020";

    /**
     * Reports whether a bill of type BILL_CODE is referenced elsewhere; delete consults it once
     * per bill.
     */
    private final IBillTypeApi billTypeApi;

    private final IBillCodeApi billCodeApi;

    /**
     * Supplies the child organisations of the current org, whose ids bound the bid_unit_id filter
     * in list and export.
     */
    private final IOrgApi iOrgApi;

    private final IBackService service;

    private final SessionManager sessionManager;

    public BackController(IBillTypeApi billTypeApi, IBillCodeApi billCodeApi, IOrgApi iOrgApi, IBackService service, SessionManager sessionManager) {
        this.billTypeApi = billTypeApi;
        this.billCodeApi = billCodeApi;
        this.iOrgApi = iOrgApi;
        this.service = service;
        this.sessionManager = sessionManager;
    }

    /**
     * Returns the stored entity mapped back to a view object, so the caller gets the saved id and
     * bill code.
     */
    @PostMapping("/saveOrUpdate")
    public CommonResponse<BackVO> saveOrUpdate(@RequestBody BackVO saveOrUpdateVO){
        BackEntity entity = BeanMapper.map(saveOrUpdateVO, BackEntity.class);

        // An id of null or 0 marks a new bill; only then is a code generated, so edits keep their
        // existing code.
        if(entity.getId() == null || entity.getId() == 0){
            // 生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(RULE_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the save with an exception, so no bill is stored
            // without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // These three values are set on every save, so editing a bill also resets its state name
        // to the uncommitted description.
        entity.setBillName("保证金退还");
        entity.setBillType(BILL_CODE);
        entity.setBillStateName(BillStateEnum.UNCOMMITED_STATE.getDescription());

        service.saveOrUpdate(entity, false);
        // Mapping after the save lets the response carry the id and any values the service filled
        // in.
        BackVO vo = BeanMapper.map(entity, BackVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @GetMapping("/queryDetail")
    public CommonResponse<BackVO> queryDetail(Long id){
        BackEntity entity = service.selectById(id);

        BackVO vo = BeanMapper.map(entity, BackVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * The reference check runs over the whole list before anything is removed, so one referenced
     * bill makes the call return an error with nothing deleted.
     */
    @PostMapping("/delete")
    public CommonResponse<String> delete(@RequestBody List<BackVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for (BackVO vo : vos) {
                // 判断单据是否被引用
                CommonResponse<String> resp = billTypeApi.checkQuote(BILL_CODE, vo.getId());
                if(!resp.isSuccess()){
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }

        // Reached only when every bill passed the reference check or the list was empty.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("/queryList")
    public CommonResponse<IPage<BackVO>> queryList(@RequestBody QueryParam param){
        // 模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to any fuzzy fields the caller already sent, so the keyword
        // also matches bill code, project, bid unit and employee name.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("bidUnitName");
        fuzzyFields.add("employeeName");
        // The tenant comes from the invocation context; put replaces any tenantId entry the
        // request carried.
        param.getParams().put("tenantId",new Parameter("eq",  InvocationInfoProxy.getTenantid()));
        // 获取当前组织Id，判断当前组织Id 是否为 竞标单位id
        param.getParams().put("bid_unit_id",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<BackEntity> page = service.queryPage(param, false);
        // A new page copies the entity page's current index, size and total, so the paging data
        // survives while the records are converted to view objects.
        IPage<BackVO> pageData = new Page<>(page.getCurrent(), page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BackVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * Writes every matching bill to an Excel file on the response, using the list filters without
     * paging.
     */
    @PostMapping("/excelExport")
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // 模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("bidUnitName");
        fuzzyFields.add("employeeName");
        param.getParams().put("tenant_id",new Parameter("eq",  InvocationInfoProxy.getTenantid()));
        // 导出不需要分页查询
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 获取当前组织Id，判断当前组织Id 是否为 竞标单位id
        param.getParams().put("bid_unit_id",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<BackEntity> page = service.queryPage(param, false);

        // 导出时，设置单据状态名称
        List<BackVO> backs = new ArrayList<>();
        page.getRecords().forEach(e -> {
            BackVO back = BeanMapper.map(e, BackVO.class);
            // The state name is derived from each row's billState code rather than the stored
            // name, which saveOrUpdate always sets to the uncommitted text.
            back.setBillStateName(BillStateEnum.getEnumByStateCode(back.getBillState()).getDescription());
            backs.add(back);
        });

        Map<String,Object> beans = new HashMap<>();
        // The converted rows reach the export under the key records, together with the
        // back-export.xlsx template name.
        beans.put("records",backs);

        ExcelExport.getInstance().export("back-export.xlsx",beans,response);

    }
}
