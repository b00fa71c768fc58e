/*
 * Exposes HTTP endpoints for project-info change bills: saving a bill, viewing one, deleting
 * several, listing them by page, exporting a filtered list to Excel, a paged lookup for reference
 * pickers, and paging through change history. Saving a new bill first obtains a bill code from the
 * code service and loads the source project record. After the bill is stored, its id is written
 * back onto that project with change status 1, while deleting bills sets the linked projects'
 * change status to 2. Each query endpoint adds a tenant-id equality condition to its QueryParam
 * before calling the service, and maps the result entities to VOs with BeanMapper.
 */
package com.lorlalio.business.contractbase.home.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeEntity;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeHisEntity;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeHisService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoChangeHisVO;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoChangeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping("portalProjectInfoChange")
public class PortalProjectInfoChangeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Key passed to the bill code service, together with the current tenant id, whenever a new
     * change bill needs a code.
     */
    private static final String BILL_CODE = "PROTAL_PROJECT_INFO_CHANGE";

    @Autowired
    private IPortalProjectInfoChangeService service;

    @Autowired
    private IPortalProjectInfoService infoService;

    @Autowired
    private IPortalProjectInfoChangeHisService hisService;

    /**
     * Supplies the user context whose authorized org ids drive the organization filter in
     * queryList; no other endpoint reads it.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或更新单据信息
     * @param saveOrUpdateVO 保存或更新数据
     * @return 单据信息
     * @method saveOrUpdate
     * @see com.lorlalio.framework.core.response.CommonResponse
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PortalProjectInfoChangeVO> saveOrUpdate(@RequestBody PortalProjectInfoChangeVO saveOrUpdateVO) {
        PortalProjectInfoChangeEntity entity = BeanMapper.map(saveOrUpdateVO, PortalProjectInfoChangeEntity.class);
        // Set only when the id is null or 0; later steps use it to decide whether to load and then
        // update the source project record.
        boolean isNew = false;
        //检查是否编码
        if (entity.getId() == null || entity.getId() == 0) {
        	isNew = true;
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response aborts the request before anything is written, so no new bill
            // is stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
        }
        // Stays null for updates, because only new bills read or update the source project.
        PortalProjectInfoEntity infoEntity = null;
        if(isNew) {
        	Long infoSourceId = saveOrUpdateVO.getInfoSourceId();
        	// The source project is loaded before the save, so a missing project fails the request
        	// with nothing written yet.
        	infoEntity = infoService.selectById(infoSourceId);
        	if(infoEntity == null) {
        		throw new BusinessException("网络异常， 项目信息获取失败， 请稍后再试");
        	}
        }
        // Must run before the write-back below, which reads the entity's id after this call and
        // copies it onto the project as its changeId.
        service.saveOrUpdate(entity, false);
        //如果是新增的话，需要进行关联变更id和变更状态
        if(isNew) {
        	infoEntity.setChangeId(entity.getId());
        	// Status 1 is written when a change bill is created; delete writes 2 to the same
        	// field.
        	infoEntity.setChangeStatus(1);
        	infoService.updateById(infoEntity);
        }
        // Mapped from the saved entity rather than the request, so the response carries the
        // generated bill code and id.
        PortalProjectInfoChangeVO vo = BeanMapper.map(entity,PortalProjectInfoChangeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 通过id查询单据详情信息
     * @param id 单据id
     * @return 单据详情
     * @method queryDetail
     * @see com.lorlalio.framework.core.response.CommonResponse
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PortalProjectInfoChangeVO> queryDetail(Long id) {
        PortalProjectInfoChangeEntity entity = service.selectById(id);
        PortalProjectInfoChangeVO vo = BeanMapper.map(entity, PortalProjectInfoChangeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除集合中的数据
     * @param vos 待删除数据列表
     * @return 删除结果
     * @method delete
     * @see com.lorlalio.framework.core.response.CommonResponse
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PortalProjectInfoChangeVO> vos) {
    	//修改项目信息中的变更状态
    	List<PortalProjectInfoEntity> updateList = new ArrayList<>();
    	// Every bill must name an existing source project; a missing id or project throws inside
    	// this loop, before any bill is removed, because removal runs only after it.
    	if(ListUtil.isNotEmpty(vos)) {
    		for(PortalProjectInfoChangeVO vo : vos) {
    			Long infoSourceId = vo.getInfoSourceId();
    			if (infoSourceId == null) {
					throw new BusinessException("源项目信息缺失");
    			}
    			PortalProjectInfoEntity infoEntity = infoService.selectById(infoSourceId);
    			if(infoEntity == null) {
    				throw new BusinessException("查询源项目信息失败");
    			}
    			// Status changes are collected here rather than saved one by one, and are written
    			// in a single batch after the bills are removed.
    			infoEntity.setChangeStatus(2);
    			updateList.add(infoEntity);
    		}
    	}
        // Bills go first, then projects; for example, deleting two bills linked to projects 7 and
        // 9 removes both bills and sets both projects' change status to 2.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        infoService.updateBatchById(updateList);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 通过查询参数获取单据列表信息
     * @param param 查询参数
     * @return 单据查询列表
     * @method queryList
     * @see com.lorlalio.framework.core.response.CommonResponse
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PortalProjectInfoChangeVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // 设置租户id
        Parameter tenantIdParam = new Parameter("eq", InvocationInfoProxy.getTenantid());
        // Written under the tenantId key with eq, replacing any tenantId condition the caller
        // sent.
        param.getParams().put("tenantId", tenantIdParam);
        
        UserContext userContextCache = sessionManager.getUserContext();
        // 查询当前用户下的授权组织是否有值，有的话获取其下所有组织，在根据组织id查询所有数据
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // getRespData throws with the given message when the org call fails, so the cast is
            // applied only to data from a successful response.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
                    true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Org type 5 is sorted into departmentIds and every other type into commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take precedence: department ids filter only when no other org was
        // found, and with both lists empty no orgId filter is added. For example, orgs typed 1, 5
        // and 5 filter by the single type-1 org.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else {
            if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }

        // 查询数据
        IPage<PortalProjectInfoChangeEntity> page =  service.queryPage(param, false);
        // Rebuilds the page with the same current, size and total so the paging metadata survives
        // the entity-to-VO conversion.
        IPage<PortalProjectInfoChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PortalProjectInfoChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response's data; when isMustSuc is true and the call failed it throws a
     * BusinessException with errMsg, or with a generic message if errMsg is blank. With isMustSuc
     * false, data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出查询条件的Excel列表
     *
     * @param param    查询条件
     * @param response 返回信息
     * @method excelExport
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        //添加租户id查询条件
        Parameter tenantIdParam = new Parameter("eq", InvocationInfoProxy.getTenantid());
        // This endpoint keys the tenant condition as tenant_id, while the other queries in this
        // controller use tenantId.
        param.getParams().put("tenant_id", tenantIdParam);
        //不分页参数
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 限定为当前组织及其下级组织的数据
        CommonResponse<List<OrgVO>> respOrg = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Uses only the current org's children, without the authorized-org lookup or the type-5
        // split that queryList applies.
        param.getParams().put("orgId", new Parameter("in", respOrg.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //导出
        List<PortalProjectInfoChangeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The whole filtered list goes to the export template under the key records, and the
        // download name is fixed.
        beans.put("records", list);
        ExcelExport.getInstance().export("PortalProjectInfoChange-export.xlsx", beans, response);
    }

    /**
     * 分页查询单据信息列表，提供参照使用
     * @param pageNumber 页码
     * @param pageSize 页面大小
     * @param condition 查询条件
     * @param searchObject 查询对象
     * @param searchText 查询文本
     * @return 单据信息列表
     * @method refPortalProjectInfoChangeData
     * @see com.lorlalio.framework.core.response.CommonResponse
     */
    @RequestMapping(value = "/refPortalProjectInfoChangeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PortalProjectInfoChangeVO>> refPortalProjectInfoChangeData(@RequestParam Integer pageNumber,
                                                                                                       @RequestParam Integer pageSize,
                                                                                                       String condition,
                                                                                                       String searchObject,
                                                                                                       String searchText) {
        QueryParam param = new QueryParam();
        // Paging comes straight from the request parameters, and unlike queryList no organization
        // filter is added, so only the tenant restricts the result.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 设置租户id
        Parameter tenantIdParam = new Parameter("eq", InvocationInfoProxy.getTenantid());
        param.getParams().put("tenantId", tenantIdParam);
        // 判断是否有值，有条件的话转换参数
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // 查询数据
        IPage<PortalProjectInfoChangeEntity> page =  service.queryPage(param, false);
        // Same VO page rebuild as queryList, keeping current, size and total from the entity page.
        IPage<PortalProjectInfoChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PortalProjectInfoChangeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 查询变更历史中的单据
     * @param param 参数 查询参数
     * @return 变更历史单据列表
     * @method queryChangeFinishList
     * @see com.lorlalio.framework.core.response.CommonResponse
     */
    @RequestMapping(value = "/queryChangeFinishList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PortalProjectInfoChangeHisVO>> queryChangeFinishList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // 设置租户id
        Parameter tenantIdParam = new Parameter("eq", InvocationInfoProxy.getTenantid());
        param.getParams().put("tenantId", tenantIdParam);
        // Puts effectuateDate ascending into the order map, so history rows come oldest first and
        // any direction the caller gave for that field is replaced.
        param.getOrderMap().put("effectuateDate", "asc");
        // 查询数据
        IPage<PortalProjectInfoChangeHisEntity> page =  hisService.queryPage(param, false);
        IPage<PortalProjectInfoChangeHisVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PortalProjectInfoChangeHisVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
