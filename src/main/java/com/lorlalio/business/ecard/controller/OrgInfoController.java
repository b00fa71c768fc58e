/*
 * Exposes HTTP endpoints under "orgInfo" to save, read, delete, list, export and pick
 * organization-info records, delegating storage to IOrgInfoService and converting between entity
 * and VO with BeanMapper. Every query endpoint adds an equality filter on the caller's tenant id
 * from InvocationInfoProxy, and the list and export endpoints also scope rows to organization ids
 * fetched from IOrgApi. New records get a bill code from IBillCodeApi before they are saved. The
 * picker endpoint fills each record's photo path from its attachments before mapping.
 */
package com.lorlalio.business.ecard.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.ecard.bean.OrgInfoEntity;
import com.lorlalio.business.ecard.service.IOrgInfoService;
import com.lorlalio.business.ecard.vo.OrgInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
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
@RequestMapping("orgInfo")
public class OrgInfoController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed with the tenant id to the bill-code generator; only the create branch of
     * saveOrUpdate uses it.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOrgInfoService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IAttachmentApi attachmentApi;




    /**
     * A null or zero id marks a new record, which gets the creator name and a generated bill code;
     * any other id takes the update branch, which only sets the updater name. The response is
     * mapped from the entity after service.saveOrUpdate runs, so it reflects the entity as the
     * save left it.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OrgInfoVO> saveOrUpdate(@RequestBody OrgInfoVO saveOrUpdateVO) {
        OrgInfoEntity entity = BeanMapper.map(saveOrUpdateVO,OrgInfoEntity.class);
        UserContext userContextCache = this.sessionManager.getUserContext();
        if (entity.getId() == null || entity.getId() == 0) {//新增的情况
            entity.setCreateUserName(userContextCache.getUserName());
            // The whole incoming VO is handed to BillCodeParam.build along with the rule key and
            // tenant id.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call throws BusinessException before the save, so no record is written
            // without a bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        } else {//如果是修改
            entity.setUpdateUserName(userContextCache.getUserName());
        }
        service.saveOrUpdate(entity, false);
        OrgInfoVO vo = BeanMapper.map(entity, OrgInfoVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OrgInfoVO> queryDetail(Long id) {
        OrgInfoEntity entity = service.selectById(id);
        OrgInfoVO vo = BeanMapper.map(entity, OrgInfoVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OrgInfoVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OrgInfoVO vo : vos) {
            }
        }
        // Ids are collected from the posted VOs and removed in a single call; an empty list yields
        // an empty id list.
        service.removeByIds(vos.stream().map(OrgInfoVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OrgInfoVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Every list query is restricted to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));//固定的

        // 查询组织信息
        UserContext userContextCache = this.sessionManager.getUserContext();
        // When the user has authorized org ids, their child organizations define the scope;
        // otherwise the children of the current org id are used.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            // Each comma-separated part is parsed with Long.parseLong, so "3,7" becomes [3, 7]; a
            // non-numeric part throws NumberFormatException.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<Long>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        // The unitId filter is added only when at least one org id was found, so an empty org list
        // leaves the query without a unitId condition.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("unitId",new Parameter("in", commonOrgIds));
        }

        IPage<OrgInfoEntity> page = service.queryPage(param, false);

        // The new page copies current page, size and total from the entity page, while its records
        // are mapped to VOs separately.
        IPage<OrgInfoVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OrgInfoVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or a default message if errMsg is blank. With isMustSuc false
     * it returns the data even from a failed response.
     */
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
        // The tenant condition here uses the key "tenant_id", and page index 1 with size -1 is
        // what queryList receives.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));//固定的
        //不分页
        param.setPageIndex(1);
        param.setPageSize(-1);
        //过滤组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OrgInfoEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // ExcelExport receives the rows under the key "records" together with the file name and
        // writes the workbook to the servlet response, so the method returns nothing.
        beans.put("records", list);
        //调用导出方法
        ExcelExport.getInstance().export("OrgInfo-export.xlsx", beans, response);
    }
    /**
     * Builds a QueryParam from the paging and search arguments, adds the tenant filter and loads
     * one page. For each record it makes one attachment call to pick a logo image, then maps the
     * page to VOs.
     */
    @RequestMapping(value = "/refOrgInfoData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OrgInfoVO>> refOrgInfoData(@RequestParam Integer pageNumber,
                                                       @RequestParam Integer pageSize, String condition,
                                                       String searchObject, String searchText) {

        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);

        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));//固定的

        if (StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<OrgInfoEntity> page = service.queryPage(param, false);

        IPage<OrgInfoVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        for (OrgInfoEntity record : page.getRecords()) {
            // 取第一个 logo 附件的路径作为图片路径
            CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(record.getId(),"ZZYJ202304100006","logo","");
            // The photo path is set only when the call returns code 0 and at least one attachment;
            // otherwise photoPath keeps its loaded value.
            if (listCommonResponse.getCode() == 0){
                List<AttachmentVO> data = listCommonResponse.getData();
                if (data.size() > 0){
                    String  truePath = data.get(0).getTruePath();
                    // A path with no dot is kept whole. Otherwise it is split at the last dot and
                    // rejoined, so "a/b.png" gives "a/b" + "" + ".png" = "a/b.png".
                    int i = truePath.lastIndexOf(".");
                    String substring = i < 0 ? truePath : truePath.substring(0,i) +""+  truePath.substring(i);
                    record.setPhotoPath(substring);

                }
            }

        }
        // Mapping runs after the loop, so the VOs carry the photo paths set on the entities.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OrgInfoVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
