/*
 * Serves REST endpoints for acceptance bills that arrive from a source system. The endpoints cover
 * sync, delete, confirm-state update, a share-link detail lookup, a tenant-filtered page query and
 * a detail query. The write endpoints call ICheckService, which returns a message string. A blank
 * message means success, and each handler turns a non-blank one into an error response. Delete
 * locates the bill by the source system's id and refuses it unless the caller's source system id
 * matches the stored one. The share-link lookup loads the bill first, because the link check needs
 * the bill's supplier id.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.assistrmat.bean.CheckEntity;
import com.lorlalio.business.supbusiness.assistrmat.service.ICheckService;
import com.lorlalio.business.supbusiness.assistrmat.service.impl.CheckServiceImpl;
import com.lorlalio.business.supbusiness.assistrmat.vo.CheckVO;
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

/**
 * @Description  验收单
 */
@RestController("assistrmat/check")
@RequestMapping(value = "assistrmat/check")
public class CheckController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Does all persistence and sync parsing for acceptance bills. The controller only checks the
     * service's results and wraps them in responses.
     */
    @Autowired
    private ICheckService service;

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    /**
     * 业务单据同步
     * @param request
     * @return
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request){
        // The raw request goes to the service, which reads and saves the bill itself. A blank
        // return means the sync succeeded.
        String msg = service.saveSyncBill(request);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * 业务单据删除
     * @param vo
     * @return
     */
    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody CheckVO vo){
        // Looks the bill up by the source_id column rather than the local primary key, so the
        // source system names the bill by its own id.
        CheckEntity entity = (CheckEntity) EntityUtil.selectOneService("source_id", vo.getSourceId(),
                CheckServiceImpl.class);
        if (entity == null){
            return CommonResponse.error("操作失败，未查到该单据！");
        }
        // Rejects a delete when the bill was created by a different source system. The stored
        // entity's source system id is dereferenced here, so it is expected to be set.
        if(!entity.getSourceSystemId().equals(vo.getSourceSystemId())){
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        // The service decides whether the delete can go ahead, and any message it returns is
        // passed back unchanged as the error.
        String msg = service.billDel(entity);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        //返回
        return CommonResponse.success("操作成功！","操作成功！");
    }

    /**
     * 业务单据确认状态更新
     * @param vo
     * @return
     */
    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody CheckVO vo){
        // The service applies the confirmation fields carried by the VO. Errors follow the same
        // blank-means-success rule.
        String msg = service.updateBillConfirmState(vo);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * 根据原业务单Id查询业务单据详情发起分享链接使用
     * @param sourceId
     * @param timeout
     * @param weakFlag
     * @param supplierTenant
     * @param secret
     * @return
     */
    @GetMapping("detailBySourceId")
    public CommonResponse<CheckVO> detailBySourceId(@RequestParam(value="id") String sourceId, @RequestParam(value="tl") String timeout, @RequestParam String weakFlag
      , @RequestParam String supplierTenant, @RequestParam String secret) {
        //查询单据
        CheckEntity entity = service.selectById(sourceId);
        // The bill must exist before the link check can run, because the check needs the bill's
        // supplier id.
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        //链接校验
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout,sourceId, entity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        // This handler treats a non-blank result from isShareLinkValid as a rejected link and
        // returns it. Only when the result is blank is the bill mapped to a VO and returned.
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }
        //返回数据
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, CheckVO.class));
    }

    /**
     * 分列表页面查询数据
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<IPage<CheckVO>> queryList(@RequestBody QueryParam param) {
        //多条件模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's fuzzy-field list, so the search text can match
        // bill code, contract name or supplier name. getFuzzyFields must therefore return a
        // modifiable list.
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        //当前租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Just before this, a tenantId equality filter is put into the params, replacing any
        // tenantId the client sent. Results therefore stay inside the current tenant.
        IPage<CheckEntity> page = service.queryPage(param);
        // Copies current page, size and total into a new Page of VOs and then maps the records, so
        // the paging metadata survives the change of element type.
        IPage<CheckVO> pageData = new Page<CheckVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CheckVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 查询详情数据
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<CheckVO> queryDetail(Long id) {
        // Looks the bill up by the local primary key, unlike billDel, which looks it up by
        // source_id.
        CheckEntity entity = service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        CheckVO vo = BeanMapper.map(entity, CheckVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
