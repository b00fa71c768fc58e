/*
 * Exposes HTTP endpoints for check bills: syncing and deleting bills sent by an outside source
 * system, confirming bills, serving one bill through a share link checked by
 * BillShareLInkCheckHelper, and tenant-scoped list and detail queries. Each write endpoint hands
 * the work to IAmCheckService, treating a non-blank returned message as the error text and a blank
 * one as success. Reads map the stored AmCheckEntity to AmCheckVO with BeanMapper before returning
 * it.
 */
package com.lorlalio.business.supbusiness.assistmaterial.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckEntity;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmCheckService;
import com.lorlalio.business.supbusiness.assistmaterial.service.impl.AmCheckServiceImpl;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmCheckVO;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("assistmaterial/check")
public class AmCheckController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAmCheckService service;

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    /**
     * The whole servlet request goes to saveSyncBill, which reads the bill from it; a blank result
     * means the sync succeeded.
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request){
        String msg = service.saveSyncBill(request);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }else {
            return CommonResponse.success("单据同步成功！");
        }
    }

    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody AmCheckVO vo){
        // The bill is found by its source_id column rather than by primary key.
        AmCheckEntity entity = (AmCheckEntity) EntityUtil.selectOneService("source_id", vo.getSourceId(), AmCheckServiceImpl.class);
        if(entity == null){
            return CommonResponse.error("操作失败，未查到该单据！");
        }else if(!entity.getSourceSystemId().equals(vo.getSourceSystemId())){
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(entity);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }else {
            // Both the message and the data of the response carry the same success text.
            return CommonResponse.success("操作成功！", "操作成功！");
        }
    }

    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody AmCheckVO vo){
        // Any non-blank message from the service is returned to the caller as the error.
        String msg = service.updateBillConfirmState(vo);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }else {
            return CommonResponse.success("操作成功！");
        }
    }

    @GetMapping("detailBySourceId")
    public CommonResponse<AmCheckVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout
            , @RequestParam String weakFlag, @RequestParam String supplierTenant, @RequestParam String secret){
        // The id request parameter is looked up with selectById, and the existence check comes
        // first because the share-link check below needs the bill's supplier id.
        AmCheckEntity entity = service.selectById(sourceId);
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // The helper gets the timeout, bill id, supplier id, weak flag, secret and supplier
        // tenant, and returns a non-blank message when the link is rejected, in which case no bill
        // data is sent.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, AmCheckVO.class));
    }

    @RequestMapping(value ="/queryList", method = RequestMethod.POST)
    public CommonResponse< IPage<AmCheckVO> > queryList(@RequestBody QueryParam param){
        // The caller's fuzzy field list is extended in place, so bill code, contract name and
        // supplier name are matched fuzzily on top of whatever the caller listed.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        // The tenant filter is put after the caller's params, so it replaces any tenantId sent and
        // limits results to the current tenant.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        IPage<AmCheckEntity> page = service.queryPage(param);
        // A new page copies current page, size and total from the entity page, then receives the
        // records mapped to VOs.
        IPage<AmCheckVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),AmCheckVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse< AmCheckVO > queryDetail(Long id){
        AmCheckEntity entity = service.selectById(id);
        AmCheckVO vo = BeanMapper.map(entity, AmCheckVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }
}
