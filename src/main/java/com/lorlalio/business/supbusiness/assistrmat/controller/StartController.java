/*
 * Exposes HTTP endpoints for a bill type received from other systems: syncing a pushed bill in,
 * deleting or confirming it, and reading it back singly or as a page. Each write endpoint hands
 * its work to the injected service and treats any non-blank string it returns as the error
 * message. Blank or null means success. Read endpoints map stored entities to StartVO, and the
 * share-link read also validates the link's parameters before returning data.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.assistrmat.bean.StartEntity;
import com.lorlalio.business.supbusiness.assistrmat.service.IStartService;
import com.lorlalio.business.supbusiness.assistrmat.service.impl.StartServiceImpl;
import com.lorlalio.business.supbusiness.assistrmat.vo.StartVO;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;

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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 辅材进场 后端
 */
@RestController("assistrmat/start")
@RequestMapping("assistrmat/start")
public class StartController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by detailBySourceId, where a non-blank result from isShareLinkValid means the link
     * is rejected.
     */
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    /**
     * Its write methods return null or blank on success and a user-facing message on failure,
     * which the endpoints pass through unchanged.
     */
    @Autowired
    private IStartService service;


    /**
     * 单据同步
     * @参数 request
     * @return 同步结果
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The whole request goes to the service, which reads the payload and any uploaded files
        // from it itself.
        String msg = service.saveSyncBill(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        } else {
            return CommonResponse.success("单据同步成功！");
        }
    }


    /**
     * 单据删除
     * @return 删除结果标记
     */
    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody StartVO vo) {
        // The bill is found by the sender's id in the source_id column, not by the local primary
        // key.
        StartEntity entity = (StartEntity)EntityUtil.selectOneService("source_id",vo.getSourceId(), StartServiceImpl.class);
        if(entity == null){
            return CommonResponse.error("操作失败，未查到该单据！");
        }
        // The caller must name the same source system the bill was pushed from; otherwise nothing
        // is deleted.
        if (!entity.getSourceSystemId().equals(vo.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(entity);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！","操作成功！");
    }


    /**
     * 单据是否已经被操作确认标记
     * @return 操作标记
     */
    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody StartVO vo) {
        // The VO goes straight to the service, with no lookup here, so existence and state checks
        // rest on the service.
        String msg = service.updateBillConfirmState(vo);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }


    /**
     * 根据单据id查询详情（校验分享链接）
     * @return 单据详情
     */
    @GetMapping("detailBySourceId")
    public CommonResponse<StartVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout, @RequestParam String weakFlag, @RequestParam String supplierTenant,@RequestParam String secret) {
        // Despite the parameter name, the value is passed to selectById, so it is matched like
        // queryDetail's id. The bill is loaded first because the link check needs its supplier id.
        StartEntity entity = service.selectById(sourceId);
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // The link is checked against its timeout, bill id, supplier id, weak flag, secret and
        // supplier tenant together.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, StartVO.class));
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StartVO> queryDetail(Long id) {
        StartEntity entity = service.selectById(id);
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        StartVO vo = BeanMapper.map(entity, StartVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StartVO>> queryList(@RequestBody QueryParam param) {
        // These names are appended to the client's fuzzy-field list, so they are matched by
        // partial text in addition to anything the client asked for.
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("contractName");
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("employeeName");
        param.getFuzzyFields().add("supplierName");
        param.getFuzzyFields().add("materialTypeNames");
        // This entry is written into the params map under the tenantId key, so any tenantId filter
        // the client sent is replaced and the list covers only the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<StartEntity> pageList = service.queryPage(param, false);
        // Current page, size and total are copied so the VO page keeps the paging of the entity
        // page. For example, page 2 of size 10 with 35 rows stays page 2 of 10 with 35.
        IPage<StartVO> pageData = new Page<>(pageList.getCurrent(), pageList.getSize(), pageList.getTotal());
        pageData.setRecords(BeanMapper.mapList(pageList.getRecords(), StartVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
