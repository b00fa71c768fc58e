/*
 * Exposes HTTP endpoints for material delivery bills: syncing bills from a raw request, deleting a
 * bill by its source id, reading one bill, listing bills page by page within the caller's tenant
 * and organisation, and closing a bill. Business work and storage go through the injected delivery
 * service, and the organisation API supplies the descendant org ids used for scoping. Each service
 * call returns a message, and a returned message is sent back as an error response, so the success
 * text is only sent when no message comes back.
 */
package com.lorlalio.business.assist.material.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryEntity;
import com.lorlalio.business.assist.material.service.IMaterialDeliveryService;
import com.lorlalio.business.assist.material.vo.MaterialDeliveryVO;
import com.lorlalio.business.assist.rmat.utils.EntityUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: MaterialDeliveryController
 * @Description: 物资送货单-Controller
 */
@Controller
@RequestMapping("materialDelivery")
public class MaterialDeliveryController implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by queryList, to expand an organisation id into the ids of its descendant
     * organisations for an "in" filter.
     */
    @Autowired
    private IOrgApi iOrgApi;


    @Autowired
    private IMaterialDeliveryService service;

    @Autowired
    private SessionManager sessionManager;

    @PostMapping("billSync")
    @ResponseBody
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The service reads the whole request itself; a null or blank message counts as success,
        // and any other text becomes the error message.
        String msg = service.saveSyncBill(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("单据同步成功！");
    }

    @PostMapping("billDel")
    @ResponseBody
    public CommonResponse<String> billDel(@RequestBody MaterialDeliveryVO vo) {
        // The bill is found by source_id, the caller's own id for it, not by this system's primary
        // key.
        MaterialDeliveryEntity entity = EntityUtil.selectOne("source_id", vo.getSourceId(), MaterialDeliveryEntity.class);
        if(entity == null) {
            return CommonResponse.error("操作失败，未查到该单据！");
        }
        // Deletion goes ahead only when the stored source system id equals the one sent in, so a
        // matching source_id from a different system cannot remove the bill.
        if(!entity.getSourceSystemId().equals(vo.getSourceSystemId())){
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(entity);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        // The same success text is passed both as the message and as the data.
        return CommonResponse.success("操作成功！","操作成功！");
    }


    /**
     * @param id
     * @return 获取详情数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialDeliveryVO> queryDetail(Long id) {
        MaterialDeliveryEntity entity = service.selectById(id);
        MaterialDeliveryVO vo = BeanMapper.map(entity, MaterialDeliveryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * @param param
     * @return 分页列表查询数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MaterialDeliveryVO>> queryList(@RequestBody QueryParam param) {
        // 模糊查询字段，不设置的话 默认根据name字段 模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's fuzzy field list, which per the comment above
        // replaces the default name-only fuzzy match.
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("firstPartyName");
        // 1.按当前租户id过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 2.为orgId查询添加
        if (!param.getParams().containsKey("orgId")) {   //判断params参数中是否有orgId这个字段
            // A department user is filtered on its own orgId. Any other org type is filtered by
            // parentOrgId among the ids of its descendants, with project departments left out.
            if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            } else {
                param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy
                        .getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));//加上子孙部门
            }
        } else {
            // When the caller gives orgId, it is widened to its descendants. For example, an orgId
            // of "12" is parsed to 12 and replaced by an "in" list of the ids that
            // findChildrenByParentId(12) returns. A null value leaves the parameter as sent.
            if (param.getParams().get("orgId").getValue() != null) {
                Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());//解析orgID
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));//加上子孙部门
            }
        }
        // 分页查询 默认带有租户id的查询条件,第二个参数为false时不带租户id,为true时带有租户id
        IPage<MaterialDeliveryEntity> page = service.queryPage(param, false);

        // The page number, size and total are copied unchanged, so only the record type changes
        // from entity to VO.
        IPage<MaterialDeliveryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialDeliveryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when success is required and the response failed, using errMsg or a default
     * text. In every other case it returns the data, even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @GetMapping("/closeDelivery")
    @ResponseBody
    public CommonResponse<String> closeDelivery(Long id) {
        MaterialDeliveryEntity entity = service.selectById(id);
        // Per its error text, acceptance state "2" marks a fully accepted bill, and such a bill
        // cannot be closed.
        if("2".equals(entity.getAcceptanceState())) {
            return CommonResponse.error("送货单已全部验收，不能关闭！");
        }
        String msg = service.changeCloseState(entity);
        // Unlike billSync, this checks only for null, so even an empty message is returned as an
        // error.
        if(null != msg) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("送货单关闭成功！");
    }


}
