/*
 * REST endpoints under /supervision/ to create or edit supervision bills, view one, delete a
 * batch, page through them, and hand a task payload to the service for a refresh. Saving takes one
 * of two paths. A new bill gets a generated code and starting values. An existing bill is reloaded
 * and overwritten field by field. Both paths then recount the items and reset the overdue count
 * before saving. Paging is limited to the caller's tenant and to bills whose responsible org is a
 * child of the caller's org.
 */
package com.lorlalio.business.supervision.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supervision.bean.SupervisionEntity;
import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.supervision.service.ISupervisionSubService;
import com.lorlalio.business.supervision.vo.SupervisionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supervision/")
public class SupervisionMgrController {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private ISupervisionService supervisionService;
    @Autowired
    private ISupervisionSubService supervisionSubService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi orgApi;
    /**
     * Rule code sent to the bill-code API together with the current tenant id; each new bill
     * stores the code that comes back.
     */
    private final String SUPERVISION_BILL_CODE = "SUPERVISION_MGR01";

    /**
     * A VO without an id creates a bill, and any other VO updates the stored row; the response
     * carries the saved entity mapped back to a VO.
     */
    @PostMapping("saveOrUpdate")
    public CommonResponse<SupervisionVO> save(@RequestBody SupervisionVO supervisionVO) throws Exception {
        SupervisionEntity saveEntity = null;
        // 判断是新增还是修改
        if (null == supervisionVO.getId()) {
            CommonResponse<String> billCodeResp = billCodeApi.getCodeBatchByRuleCode(SUPERVISION_BILL_CODE, InvocationInfoProxy.getTenantid());
            // On failure nothing is saved; the service's message is only logged, and the caller
            // gets a fixed error text.
            if (!billCodeResp.isSuccess()) {
                logger.error("保存督办单据失败，生成单据编码失败, {}", billCodeResp.getMsg());
                return CommonResponse.error("保存失败，生成单据编码失败！");
            }
            supervisionVO.setBillCode(billCodeResp.getData());
            // New bills start uncommitted, with zero finished items and status 0; the edit branch
            // never touches these fields, so they keep their stored values.
            supervisionVO.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            supervisionVO.setFinishItemNum(0);
            supervisionVO.setStatus(0);
            saveEntity = BeanMapper.map(supervisionVO, SupervisionEntity.class);
        } else {
            // Editing starts from the stored entity so that fields not copied below (bill code,
            // bill state, status, finished count) survive the update.
            saveEntity = supervisionService.selectById(supervisionVO.getId());
            if (null == saveEntity) {
                return CommonResponse.error("保存失败，督办单据不存在！");
            }
            saveEntity.setTitle(supervisionVO.getTitle());
            saveEntity.setInitiatorId(supervisionVO.getInitiatorId());
            saveEntity.setInitiatorName(supervisionVO.getInitiatorName());
            saveEntity.setEstimatedFinishDate(supervisionVO.getEstimatedFinishDate());
            saveEntity.setInitiatorOrgId(supervisionVO.getInitiatorOrgId());
            saveEntity.setInitiatorOrgName(supervisionVO.getInitiatorOrgName());
            saveEntity.setResponsibleUserId(supervisionVO.getResponsibleUserId());
            saveEntity.setResponsibleUserName(supervisionVO.getResponsibleUserName());
            saveEntity.setResponsibleUserOrgId(supervisionVO.getResponsibleUserOrgId());
            saveEntity.setResponsibleUserOrgName(supervisionVO.getResponsibleUserOrgName());
            saveEntity.setInitiateTime(supervisionVO.getInitiateTime());
            saveEntity.setType(supervisionVO.getType());
            // The item list is replaced wholesale by the request's list; each row's rowState is
            // carried over and drives the count below.
            saveEntity.setSupervisionItemList(BeanMapper.mapList(supervisionVO.getSupervisionItemList(), SupervisionSubEntity.class));
        }
        // 计算督办事项总数
        int total = 0;
        // Rows whose rowState is "del" are not counted. For example, three rows with one marked
        // "del" give a total of 2, and a null or empty list gives 0.
        if (CollectionUtils.isNotEmpty(saveEntity.getSupervisionItemList())) {
            for (SupervisionSubEntity s : saveEntity.getSupervisionItemList()) {
                if (!"del".equals(s.getRowState())) {
                    total++;
                }
            }
        }
        saveEntity.setTotalItemNum(total);
        // 设置逾期数量为0
        saveEntity.setOverdueItemNum(0);
        // Both branches reach this point, so every save, whether a create or an edit, overwrites
        // the stored total and overdue counts.
        supervisionService.saveOrUpdate(saveEntity, false);
        // The VO is built from the entity after saving, so on creation it includes the generated
        // bill code.
        return CommonResponse.success("保存成功！", BeanMapper.map(saveEntity, SupervisionVO.class));
    }

    @GetMapping("queryDetail")
    public CommonResponse<SupervisionVO> queryDetail(@RequestParam("id") Long id) {
        SupervisionVO vo = null;
        // An unknown id still returns a success response, with null data.
        SupervisionEntity dbEntity = supervisionService.selectById(id);
        if (null != dbEntity) {
            vo = BeanMapper.map(dbEntity, SupervisionVO.class);
        }
        return CommonResponse.success("查询详情成功！", vo);
    }

    @PostMapping("delete")
    public CommonResponse<String> delete(@RequestBody List<SupervisionVO> vos) {
        // A null or empty list skips the delete but still reports success; only the ids of the
        // given VOs are used.
        if (CollectionUtils.isNotEmpty(vos)) {
            supervisionService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), false);
        }
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("pageList")
    public CommonResponse<IPage<SupervisionVO>> pageList(@RequestBody QueryParam queryParam) {
        IPage<SupervisionVO> resp = new Page<>();
        // These fields are added to whatever fuzzy fields the client already sent, and they are
        // what the search text is matched against.
        queryParam.getFuzzyFields().add("billCode");
        queryParam.getFuzzyFields().add("title");
        queryParam.getFuzzyFields().add("responsibleUserName");
        // Using put replaces any "tenantId" filter the client supplied, so results always come
        // from the current tenant.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 此处需要获取登录用户的子组织
        CommonResponse<List<OrgVO>> childOrgResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // If the org lookup fails, an error is returned and no page query runs.
        if (!childOrgResp.isSuccess()) {
            return CommonResponse.error("督办分页列表查询失败, 查询组织信息失败！");
        }
        List<Long> childIds = childOrgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        // Keeps only bills whose responsible org is a child of the caller's org, replacing any
        // client filter under this key.
        queryParam.getParams().put("responsibleUserOrgId", new Parameter("in", childIds));
        IPage<SupervisionEntity> pageData = supervisionService.queryPage(queryParam, false);
        resp.setPages(pageData.getPages());
        resp.setTotal(pageData.getTotal());
        // Records are mapped to VOs, and the paging figures are copied from the entity page
        // unchanged.
        resp.setRecords(BeanMapper.mapList(pageData.getRecords(), SupervisionVO.class));
        resp.setSize(pageData.getSize());
        resp.setCurrent(pageData.getCurrent());
        return CommonResponse.success("分页列表查询成功！", resp);
    }

    /**
     * 接收Task参数，刷新督办任务等信息的接口
     */
    @PostMapping("execute")
    public CommonResponse<String> refreshSupervisionInfo(@RequestBody JSONObject jsonParam) throws Exception {
        // The payload is logged before it is handed to the service; any exception the service
        // throws propagates to the caller.
        logger.info("接收到Task参数：{}", jsonParam);
        supervisionService.refreshSupervisionInfo(jsonParam);
        return CommonResponse.success("刷新督办任务等信息成功！");
    }
}
