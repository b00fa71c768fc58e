/*
 * Serves HTTP endpoints under trackProjectZi that save, fetch, delete, list, export and look up
 * TrackProjectZiEntity records through ITrackProjectZiService. Request VOs are mapped to entities
 * with BeanMapper, and results are mapped back to TrackProjectZiVO before being wrapped in
 * CommonResponse. Saving branches on the id: a new record gets a generated bill code and the
 * session user as creator, while an existing one gets the session user as updater. The list,
 * export and reference queries each add a tenant condition from InvocationInfoProxy, and the
 * export also limits rows to the child orgs that IOrgApi returns for the current org.
 */
package com.lorlalio.business.bid.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bid.bean.TrackProjectZiEntity;
import com.lorlalio.business.bid.service.ITrackProjectZiService;
import com.lorlalio.business.bid.vo.TrackProjectZiVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
@RequestMapping("trackProjectZi")
public class TrackProjectZiController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill code service each time a record without an id is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private ITrackProjectZiService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrackProjectZiVO> saveOrUpdate(@RequestBody TrackProjectZiVO saveOrUpdateVO) {
        TrackProjectZiEntity entity = BeanMapper.map(saveOrUpdateVO, TrackProjectZiEntity.class);
        // The session user supplies the creator or updater name set in the branch below.
        UserContext userContextCache = sessionManager.getUserContext();

        // An id of null or of 0 both count as a new record, so a VO posted with id 0 gets a fresh
        // bill code just as one without an id does.
        if (entity.getId() == null || entity.getId() == 0){
            entity.setCreateUserName(userContextCache.getUserName());
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before service.saveOrUpdate runs, so the record is not
            // stored without a bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else {
            entity.setUpdateUserName(userContextCache.getUserName());
        }
        service.saveOrUpdate(entity, false);
        // Maps the entity rather than the request VO, so the bill code and user name set above
        // appear in the response.
        TrackProjectZiVO vo = BeanMapper.map(entity, TrackProjectZiVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrackProjectZiVO> queryDetail(Long id) {
        // The id comes from the query string, and whatever selectById returns is mapped to a VO
        // and wrapped as a success.
        TrackProjectZiEntity entity = service.selectById(id);
        TrackProjectZiVO vo = BeanMapper.map(entity, TrackProjectZiVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrackProjectZiVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (TrackProjectZiVO vo : vos) {

            }
        }
        // The ids of all posted VOs go to one removeByIds call; for example, VOs with ids 3 and 7
        // produce the list [3, 7].
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrackProjectZiVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // put replaces any tenantId condition the client sent, so the page is restricted to the
        // caller's tenant whatever the request contains.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TrackProjectZiEntity> page = service.queryPage(param, false);
        // The new Page copies current, size and total from the entity page before its records are
        // swapped for the mapped VOs, so the paging numbers survive the conversion.
        IPage<TrackProjectZiVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<TrackProjectZiVO> mapList = BeanMapper.mapList(page.getRecords(), TrackProjectZiVO.class);
        pageData.setRecords(mapList);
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
        // Page index 1 and size -1 replace whatever paging the client sent before the rows are
        // fetched with queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //增加组织权限控制
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TrackProjectZiEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // ExcelExport receives the rows under the key records along with the file name and writes
        // the workbook straight to the servlet response, which is why the method returns nothing.
        beans.put("records", list);
        ExcelExport excelExport = ExcelExport.getInstance();
        excelExport.export("TrackProjectZi-export.xlsx", beans, response);
    }

    /**
     * Reference lookup that builds its own QueryParam from request parameters instead of a posted
     * body, applying paging, search text, search object and the tenant condition.
     */
    @RequestMapping(value = "/refTrackProjectZiData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TrackProjectZiVO>> refTrackProjectZiData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                        String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Without a condition no query runs and an error response is returned; with one,
        // trackProjectId from the JSON becomes an eq condition on zhuId (for example
        // {"trackProjectId":12} gives zhuId = 12), and a condition lacking that key still runs
        // with only the tenant and search settings.
        if (StringUtils.isNotEmpty(condition)){
            JSONObject con = JSONObject.parseObject(condition);
            Long trackProjectId = con.getLong("trackProjectId");
            if (trackProjectId != null){
                param.getParams().put("zhuId", new Parameter("eq", trackProjectId));
            }
            IPage<TrackProjectZiEntity> page = service.queryPage(param, false);
            IPage<TrackProjectZiVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
            List<TrackProjectZiVO> mapList = BeanMapper.mapList(page.getRecords(), TrackProjectZiVO.class);
            pageData.setRecords(mapList);
            return CommonResponse.success("查询参照数据成功！", pageData);
        }else {
            return CommonResponse.error("查询参照数据失败，未传入查询条件！");
        }

    }

}
