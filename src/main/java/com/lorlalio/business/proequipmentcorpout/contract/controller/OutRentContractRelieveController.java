/*
 * Serves save, detail, delete, paged list, Excel export and reference-picker endpoints for
 * contract relieve agreements. On save, a new record gets a generated bill code, at most one
 * agreement per contract is enforced, and the entity is then persisted through the relieve
 * service. The list and reference queries are scoped to the current tenant from
 * InvocationInfoProxy, and each turns a service page of entities into a page of VOs. The export
 * also filters by the org ids returned for the current org. A separate endpoint reads a contract
 * change record through the record service by change id.
 */
package com.lorlalio.business.proequipmentcorpout.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRelieveEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractRecordService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractRelieveService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractRecordVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractRelieveVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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

/**
 * 描述：合同解除协议 Controller类
 *
 */
@Controller
@RequestMapping(value = "outRentContractRelieve")
public class OutRentContractRelieveController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOutRentContractRelieveService service;

    @Autowired
    private SessionManager sessionManager;
    
    @Autowired
    private IOutRentContractService contractService;

    @Autowired
    private IOutRentContractRecordService rentContractRecordService;

    public OutRentContractRelieveController() {

    }

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRentContractRelieveVO> saveOrUpdate(@RequestBody OutRentContractRelieveVO saveOrUpdateVO) {
        OutRentContractRelieveEntity entity = BeanMapper.map(saveOrUpdateVO, OutRentContractRelieveEntity.class);
        // A record counts as new when its id is null or 0, and only new records ask the bill code
        // service for a code under the OUT_RENTCORP_RELIEVE rule. Existing records keep the code
        // they were sent with.
        if (entity.getId() == null || entity.getId()==0L) {
            //获取合同解除协议编码
            BillCodeParam billCodeParam = BillCodeParam.build("OUT_RENTCORP_RELIEVE", InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);

            // If code generation fails, the save stops with a BusinessException and nothing is
            // persisted.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }


        QueryParam param = new QueryParam();

        // Loads every agreement for the same contract, and any agreement whose id differs from
        // this entity's blocks the save. Example: contract 7 already has agreement 5. Resaving
        // agreement 5 passes, but a new agreement with a null or 0 id fails, because 5 does not
        // equal null or 0.
        param.getParams().put("contract_id", new Parameter("eq", entity.getContractId()));
        List<OutRentContractRelieveEntity> list=service.queryList(param);
        if(list.stream().anyMatch(item -> !item.getId().equals(entity.getId()))){
            throw new BusinessException("一个合同只能有一份合同解除协议!");
        }
        // Draft type 1 sets signature state "1" before saving; other draft types keep whatever
        // signature state the client sent.
        if(entity.getDraftType() == 1){
            entity.setSignatureState("1");
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save, so a newly generated code is included
        // in the response.
        OutRentContractRelieveVO vo = BeanMapper.map(entity, OutRentContractRelieveVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRentContractRelieveVO> queryDetail(Long id) {
        // The result of selectById is mapped and returned as is, with no separate not-found
        // response.
        OutRentContractRelieveEntity entity = service.selectById(id);
        OutRentContractRelieveVO vo = BeanMapper.map(entity, OutRentContractRelieveVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRentContractRelieveVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OutRentContractRelieveVO vo : vos) {
            }
        }
        // All posted ids are removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRentContractRelieveVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Only the current tenant's agreements are listed, whatever filters the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<OutRentContractRelieveEntity> page = service.queryPage(param, false);
        // A new Page is built with the service page's current index, size and total, so only the
        // records are converted from entities to VOs.
        IPage<OutRentContractRelieveVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRentContractRelieveVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        //筛选本身和下级数据
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OutRentContractRelieveEntity> list = service.queryList(param);
        //定义模板中占位符的替换名称
        Map<String, Object> beans = new HashMap<>();
        // The whole result list is placed under "records" for the template, not a single page.
        beans.put("records", list);
        //导出文件名：xxx-export.xlsx
        ExcelExport.getInstance().export("RentContractRelieve-export.xlsx",beans,response);
    }

    /**
     * 参照列表数据的查询方法
     */
    @RequestMapping(value = "/refRentContractRelieveData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRentContractRelieveVO>> refRentContractRelieveData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The reference picker's page number becomes the query's page index, and the search text
        // and object are passed to the service for matching. The tenant filter is the only fixed
        // condition.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }

        IPage<OutRentContractRelieveEntity> page = service.queryPage(param, false);
        IPage<OutRentContractRelieveVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRentContractRelieveVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    /**
     * 描述：按变更单id查询合同变更记录详情
     */
    @RequestMapping(value = "/queryChangeRecordDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRentContractRecordVO> queryChangeRecordDetail(Long id) {
        QueryParam queryParam = new QueryParam();
        // Finds the records linked to the change id, but only the first one is used, reloaded by
        // its id through selectById. If no record matches, an empty VO is returned with a success
        // message, not an error.
        queryParam.getParams().put("change_id",new Parameter("eq",id));
        List<OutRentContractRecordEntity> recordList = rentContractRecordService.queryList(queryParam);
        OutRentContractRecordEntity record = new OutRentContractRecordEntity();
        OutRentContractRecordVO recordVO = new OutRentContractRecordVO();
        if(!recordList.isEmpty()){
            record = rentContractRecordService.selectById(recordList.get(0).getId());
            recordVO = BeanMapper.map(record, OutRentContractRecordVO.class);
        }
        return CommonResponse.success("查询详情数据成功！", recordVO);
    }

}
