/*
 * Handles pickingOutStore documents: save with bill-code assignment for new records, lookup, bulk
 * delete, a paged list, a spreadsheet export and a paged lookup of detail data. New records get a
 * code from IBillCodeApi under the rule PICKING-OUTSTORE before IPickingOutStoreService stores
 * them. The list and the export both add the same fuzzy-match fields, a tenant filter and an
 * organisation filter. The organisation filter is built from IOrgApi's children of the caller's
 * organisation. The lookup endpoint instead delegates to
 * IPickingOutStoreDetailService.queryNumPageData, passing it only the search text and paging
 * numbers.
 */
package com.lorlalio.business.wzxt.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.PickingOutStoreEntity;
import com.lorlalio.business.wzxt.service.IPickingOutStoreDetailService;
import com.lorlalio.business.wzxt.service.IPickingOutStoreService;
import com.lorlalio.business.wzxt.vo.CheckDetailVO;
import com.lorlalio.business.wzxt.vo.PickingOutStoreExportVO;
import com.lorlalio.business.wzxt.vo.PickingOutStoreVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * <p>Title: 控制器</p>
 * <p>Description: 控制器</p>
 */
@Controller
@RequestMapping("pickingOutStore")
public class PickingOutStoreController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * The rule code sent to the bill-code service; it decides which numbering sequence new records
     * draw from.
     */
    private static final String BILL_CODE = "PICKING-OUTSTORE";

    @Autowired
    private IPickingOutStoreService service;

    /**
     * Used only by refPickingOutStoreData.
     */
    @Autowired
    private IPickingOutStoreDetailService detailService;



    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PickingOutStoreVO> saveOrUpdate(@RequestBody PickingOutStoreVO saveorUpdateVO) {
        PickingOutStoreEntity entity = BeanMapper.map(saveorUpdateVO, PickingOutStoreEntity.class);
        // A null id and an id of 0 both count as a new record. For example, a VO posted with id 0
        // gets a fresh bill code, while one with id 42 keeps the billCode it carried.
        if(entity.getId() == null || entity.getId() == 0L){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If code generation fails, the request aborts with a BusinessException before
            // anything is saved, so no new record is stored without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Saving only after the code is set means the stored row and the returned VO both carry
        // it.
        service.saveOrUpdate(entity, false);
        PickingOutStoreVO vo = BeanMapper.map(entity, PickingOutStoreVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PickingOutStoreVO> queryDetail(Long id) {
        PickingOutStoreEntity entity = service.selectById(id);
        PickingOutStoreVO vo = BeanMapper.map(entity, PickingOutStoreVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PickingOutStoreVO> vos) {
        service.removeByIds(vos.stream().map(item -> item.getId()).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PickingOutStoreVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the client's fuzzy field list, so text search also matches
        // material names, org, picking unit, picker, creator, project and purpose. The same seven
        // are repeated in excelExport.
        fuzzyFields.add("materialNames");
        fuzzyFields.add("orgName");
        fuzzyFields.add("pickingUnitName");
        fuzzyFields.add("pickingName");
        fuzzyFields.add("creatorName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("useFor");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //所属单位范围权限
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(item -> item.getId()).collect(Collectors.toList())));
        // The service gets the fully built QueryParam, with the tenant and organisation filters
        // added above.
        IPage<PickingOutStoreEntity> pageData = service.queryPage(param, false);
        IPage<PickingOutStoreVO> pageResult = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        // The records are mapped to VOs separately, because the new Page at 270 holds only the
        // paging figures.
        pageResult.setRecords(BeanMapper.mapList(pageData.getRecords(), PickingOutStoreVO.class));
        return CommonResponse.success("查询列表数据成功！", pageResult);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("materialNames");
        fuzzyFields.add("orgName");
        fuzzyFields.add("pickingUnitName");
        fuzzyFields.add("pickingName");
        fuzzyFields.add("creatorName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("useFor");
        // Unlike queryList, the tenant filter here is added under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Whatever paging the client sent is replaced with page 1 and size -1 before queryList
        // runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //所属单位范围权限
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(item -> item.getId()).collect(Collectors.toList())));
        // Rows come as a plain list without paging metadata and are each turned into an export row
        // below.
        List<PickingOutStoreEntity> list = service.queryList(param);
        List<PickingOutStoreExportVO> exportVOS = new ArrayList<>();
        list.forEach(val->{
            PickingOutStoreExportVO exportVO = BeanMapper.map(val, PickingOutStoreExportVO.class);
            // Dates become text, the out date as yyyy-MM-dd and the creation time as yyyy-MM-dd
            // HH:mm:ss, so the sheet shows formatted strings.
            exportVO.setOutDate( DateFormatUtil.formatDate("yyyy-MM-dd",val.getOutDate()));

            exportVO.setCreatorTime(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",val.getCreatorTime()));
            // The numeric bill state becomes a label: 0 free, 1 submitted, 2 and 5 both in
            // approval, 3 approved, 4 rejected. For example, state 4 is exported as 审批驳回. Any
            // other value leaves the state set by BeanMapper unchanged.
            switch (val.getBillState()){
                case 0:
                    exportVO.setBillState("自由态");
                    break;
                case 1:
                    exportVO.setBillState("已提交");
                    break;
                case 2:
                    exportVO.setBillState("审批中");
                    break;
                case 3:
                    exportVO.setBillState("审批通过");
                    break;
                case 4:
                    exportVO.setBillState("审批驳回");
                    break;
                case 5:
                    exportVO.setBillState("审批中");
                    break;
            }
            exportVOS.add(exportVO);
        });
        Map<String, Object> beans = new HashMap<>();
        // The rows go under the key records, the name the pickingOutStoreExport.xlsx template is
        // filled from.
        beans.put("records", exportVOS);
        // The workbook is written to the servlet response, which is why the method returns
        // nothing.
        ExcelExport.getInstance().export("pickingOutStoreExport.xlsx" ,beans , response);
    }

    @RequestMapping(value = "/refPickingOutStoreData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CheckDetailVO>> refPickingOutStoreData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("materialName");
        fuzzyFields.add("materialSpec");
        // The page comes only from searchText, pageNumber and pageSize. The result of
        // queryNumPageData is returned as the service built it, already typed as CheckDetailVO,
        // with no mapping.
        IPage<CheckDetailVO> entityPage = detailService.queryNumPageData(searchText,pageNumber,pageSize);
        return CommonResponse.success("查询参照数据成功！", entityPage);
    }
}
