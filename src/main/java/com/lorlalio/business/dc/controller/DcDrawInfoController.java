/*
 * Serves the HTTP endpoints for drawing records: save or update, detail lookup, batch delete,
 * voiding, paged and reference-list queries, an Excel export and a change of drawing source. Each
 * handler maps between DcDrawInfoVO and DcDrawInfoEntity with BeanMapper and hands persistence to
 * IDcDrawInfoService. Every query gets a tenant filter from InvocationInfoProxy added to its
 * QueryParam map. The paged list and the export also get an organization filter built from
 * org-center lookups, and getRespData turns a failed lookup into a BusinessException.
 */
package com.lorlalio.business.dc.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.service.IDcDrawInfoService;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawInfoVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
@RequestMapping("dcDrawInfo")
public class DcDrawInfoController implements Serializable {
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
    private IDcDrawInfoService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Maps the request VO to an entity, saves it through the service, then maps that same entity
     * back, so any values the save writes onto it, such as a generated id, show up in the returned
     * VO.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcDrawInfoVO> saveOrUpdate(@RequestBody DcDrawInfoVO saveOrUpdateVO){
        DcDrawInfoEntity entity = BeanMapper.map(saveOrUpdateVO, DcDrawInfoEntity.class);
        if(entity.getId() != null && entity.getId() == 0){
        }
        service.saveOrUpdate(entity,false);
        DcDrawInfoVO vo = BeanMapper.map(entity, DcDrawInfoVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DcDrawInfoVO> queryDetail(Long id){
        DcDrawInfoEntity entity = service.selectById(id);
        DcDrawInfoVO vo = BeanMapper.map(entity, DcDrawInfoVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DcDrawInfoVO> vos){
        if(ListUtil.isNotEmpty(vos)) {
            for (DcDrawInfoVO vo : vos) {
            }
        }
        // Collects the id of every VO in the body and removes them all in one service call; no
        // field other than the id is read.
        service.removeByIds(vos.stream().map(DcDrawInfoVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value="/annul", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> annul(@RequestBody List<Long> ids){
        // Voids the listed records in a single update that sets drawSts to N on every row whose id
        // is in the list; no other column changes.
        service.update(new UpdateWrapper<DcDrawInfoEntity>().lambda()
                .set(DcDrawInfoEntity::getDrawSts, "N")
                .in(DcDrawInfoEntity::getId, ids));
        return CommonResponse.success("作废成功！");
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DcDrawInfoVO>> queryList(@RequestBody QueryParam param){

        List<String> fields = param.getFuzzyFields();

        // Put replaces any tenantId filter the client sent, so results stay within the caller's
        // tenant.
        param.getParams().put("tenantId" ,new Parameter("eq" ,InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // When the user has authorized organizations, the comma-separated id string is parsed to
        // Longs, e.g. "3,7" gives [3, 7], and the children of all of them are fetched. Otherwise
        // only the children of the current org are used. Either lookup must succeed or getRespData
        // throws.
        String authOrgIds = userContextCache.getAuthOrgIds();//授权组织
        List <OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
                            Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
                    true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Splits the org list by type: type 5 goes to the department ids, every other type to the
        // ordinary org ids.
        orgVOList.stream().forEach(
                org -> {
                    if (5 == org.getOrgType().intValue()) {//部门
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                }
        );

        // Ordinary orgs take priority. With types [1, 5, 5] the filter is orgId in the single
        // type-1 id, and both department ids are ignored. Departments filter projectDepartmentId
        // only when no ordinary org was found, and an empty org list adds no org filter.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId" ,new Parameter("in" ,commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId" ,new Parameter("in" , departmentIds));
        }
        IPage<DcDrawInfoEntity> page = service.queryPage(param, false);
        // Builds a new page with the same current index, size and total, then fills it with the
        // entity records converted to VOs.
        IPage<DcDrawInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),DcDrawInfoVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response's data. When isMustSuc is true, a failed response throws
     * BusinessException with errMsg, or with a generic message if errMsg is blank. When isMustSuc
     * is false, the data of a failed response is returned as is.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
           throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * Writes the matching records to the DcDrawInfo-export.xlsx template, with the entity list
     * under the records key. The org filter always comes from the children of the current org,
     * whatever the user's authorized orgs, and a failed org lookup throws.
     */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param , HttpServletResponse response){

        List<String> fields = param.getFuzzyFields();
        param.getParams().put("tenant_id" ,new Parameter("eq" ,InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 查看组织树
        List<OrgVO> exportOrgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                true, "导出失败，获取当前本下组织信息失败。");
        param.getParams().put("orgId" ,new Parameter("in" , exportOrgVOList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<DcDrawInfoEntity> list = service.queryList(param);
        Map<String ,Object> beans = new HashMap<String ,Object>();
        beans.put("records" ,list);
        ExcelExport.getInstance().export("DcDrawInfo-export.xlsx" ,beans ,response);
    }

    /**
     * Sets drawSource on the record with id drawId. The service's boolean result chooses between
     * the success response and the not-found error.
     */
    @RequestMapping(value = "/updateDrawSource", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse updateDrawSource(Long drawId,Integer drawSource){
       boolean b =  service.update(new UpdateWrapper<DcDrawInfoEntity>().lambda()
                .set(DcDrawInfoEntity::getDrawSource, drawSource)
                .eq(DcDrawInfoEntity::getId, drawId));
       if(b){
           return  CommonResponse.success("修改图纸来源成功");
       }
       else {
           return CommonResponse.error("未找到对应图纸") ;
       }
    }


    /**
     * Serves a paged reference list filtered by tenant, by the optional search text and object,
     * and by an optional drawing-group condition.
     */
    @RequestMapping(value="/refDcDrawInfoData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<DcDrawInfoVO>> refDcDrawInfoData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText,String relyCondition){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditions = JSONObject.parseObject(condition);
        }

        if (StringUtils.isNotBlank(relyCondition)) {

            // relyCondition arrives as key=value text and is rewritten into an object literal for
            // fastjson, e.g. drwgrpId=12 becomes {drwgrpId:12}. Every equals sign is replaced,
            // including any inside values.
            relyCondition = "{"+relyCondition.replace("=",":")+"}";
            JSONObject _con =   JSONObject.parseObject(relyCondition);
            // Only when drwgrpId is present does the query narrow to that group, with an in filter
            // on its string value, and to rows whose checkState is N.
            if (StringUtils.isNotBlank(_con.getString("drwgrpId"))) {
                param.getParams().put("drwgrpId",new Parameter("in",_con.getString("drwgrpId")));
                param.getParams().put("checkState",new Parameter("eq","N"));
            }

        }
        IPage<DcDrawInfoEntity> page = service.queryPage(param, false);
        IPage<DcDrawInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),DcDrawInfoVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
