/*
 * Serves the HTTP endpoints for drawing-group distribution records: save or update, detail, batch
 * delete, paged and reference queries, and an Excel export. Handlers map between
 * DcDrawdistributeDrwgrpinfoVO and its entity with BeanMapper and persist through
 * IDcDrawdistributeDrwgrpinfoService. The detail view also reads IDcDrawInfoService to attach the
 * group's drawings, matched on group code and version. The paged list scopes rows by the current
 * org's type and fills the paperFlag and recycleSts display names from YesOrNoEnum.
 */
package com.lorlalio.business.dc.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.enumUtils.YesOrNoEnum;
import com.lorlalio.business.dc.service.IDcDrawInfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeDrwgrpinfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeInfoService;
import com.lorlalio.business.dc.vo.DcDrawdistributeDrwgrpinfoVO;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawInfoVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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

@Controller
@RequestMapping("dcDrawdistributeDrwgrpinfo")
public class DcDrawdistributeDrwgrpinfoController implements Serializable {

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
    private IDcDrawdistributeDrwgrpinfoService service;

    @Autowired
    private IDcDrawInfoService dcDrawInfoService;

    @Autowired
    private DcDrawrecycleInfoController dcDrawrecycleInfoController;

    @Autowired
    private IDcDrawdistributeInfoService dcDrawdistributeInfoService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Saves through the service and maps the same entity back, so values the save writes onto it,
     * such as a generated id, are in the returned VO.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcDrawdistributeDrwgrpinfoVO> saveOrUpdate(@RequestBody DcDrawdistributeDrwgrpinfoVO saveOrUpdateVO){
        DcDrawdistributeDrwgrpinfoEntity entity = BeanMapper.map(saveOrUpdateVO, DcDrawdistributeDrwgrpinfoEntity.class);
        if(entity.getId() != null && entity.getId() == 0){
        }
        service.saveOrUpdate(entity,false);
        DcDrawdistributeDrwgrpinfoVO vo = BeanMapper.map(entity, DcDrawdistributeDrwgrpinfoVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DcDrawdistributeDrwgrpinfoVO> queryDetail(Long id){
        DcDrawdistributeDrwgrpinfoEntity entity = service.selectById(id);
        DcDrawdistributeDrwgrpinfoVO vo = BeanMapper.map(entity, DcDrawdistributeDrwgrpinfoVO.class);
        // 获取图纸组包含的图纸列表
        List<DcDrawInfoEntity> dcDrawInfoEntityList = dcDrawInfoService.list(
                new QueryWrapper<DcDrawInfoEntity>()
                        .lambda()
                        .eq(DcDrawInfoEntity::getDrwgrpCode , vo.getDrwgrpCode())
                        .eq(DcDrawInfoEntity::getDrwgrpVsn, vo.getDrwgrpVsn())
        );
        vo.setDcDrawInfoList(BeanMapper.mapList(dcDrawInfoEntityList, DcDrawInfoVO.class));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DcDrawdistributeDrwgrpinfoVO> vos){
        if(ListUtil.isNotEmpty(vos)) {
            for (DcDrawdistributeDrwgrpinfoVO vo : vos) {
            }
        }
        // Removes all records whose ids are in the body in one call; only the id of each VO is
        // read.
        service.removeByIds(vos.stream().map(DcDrawdistributeDrwgrpinfoVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DcDrawdistributeDrwgrpinfoVO>> queryList(@RequestBody QueryParam param){
        List<String> fields = param.getFuzzyFields();
         // Appends the searchable columns to the list the QueryParam already holds. getFuzzyFields
         // must therefore return a mutable list, and any name the client already sent appears
         // twice.
         fields.add("drwgrpCode");
         fields.add("drwgrpVsn");
         fields.add("drwgrpName");
        fields.add("drwgrpType");
        fields.add("mgrp");
        fields.add("specialty");
        param.getParams().put("tenantId" ,new Parameter("eq" ,InvocationInfoProxy.getTenantid()));

        Long orgId = InvocationInfoProxy.getOrgId();
        // A department user sees only rows of their own org. For any other org type, rows must
        // have a parentOrgId among the children of the current org, fetched with project
        // departments excluded.
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            // A failed org lookup is logged with the remote message and answered with an error
            // response instead of being thrown.
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        IPage<DcDrawdistributeDrwgrpinfoEntity> page = service.queryPage(param, false);
        // Copies the page counters into a VO page and maps the records.
        IPage<DcDrawdistributeDrwgrpinfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),DcDrawdistributeDrwgrpinfoVO.class));
        // Fills the display names for paperFlag and recycleSts by looking up each code in
        // YesOrNoEnum.
        pageData.getRecords().stream().forEach(e->{
            e.setPaperFlagCn(YesOrNoEnum.getEnumByCode(e.getPaperFlag()).getName());
            e.setRecycleStsCn(YesOrNoEnum.getEnumByCode(e.getRecycleSts()).getName());
        });
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns a remote response's data. It throws BusinessException only when isMustSuc is true
     * and the call failed, using errMsg or a generic message when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * Writes all records matching the query, with orgId limited to the children of the current
     * org, to the DcDrawdistributeDrwgrpinfo-export.xlsx template under the records key.
     */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param , HttpServletResponse response){

        List<String> fields = param.getFuzzyFields();
        param.getParams().put("tenant_id" ,new Parameter("eq" ,InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 查看组织树
        param.getParams().put("orgId" ,new Parameter("in" , iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<DcDrawdistributeDrwgrpinfoEntity> list = service.queryList(param);
        Map<String ,Object> beans = new HashMap<String ,Object>();
        beans.put("records" ,list);
        ExcelExport.getInstance().export("DcDrawdistributeDrwgrpinfo-export.xlsx" ,beans ,response);
    }

    /**
     * Builds a paged query from the request parameters with only the tenant filter and the search
     * text and object, so no org scope applies here, unlike queryList.
     */
    @RequestMapping(value="/refDcDrawdistributeDrwgrpinfoData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<DcDrawdistributeDrwgrpinfoVO>> refDcDrawdistributeDrwgrpinfoData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditions = JSONObject.parseObject(condition);
        }
        IPage<DcDrawdistributeDrwgrpinfoEntity> page = service.queryPage(param, false);
        IPage<DcDrawdistributeDrwgrpinfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),DcDrawdistributeDrwgrpinfoVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
