/*
 * Exposes REST endpoints under "news" for saving, reading, listing, deleting and exporting news
 * items. Each handler maps between NewsVO and NewsEntity with BeanMapper and delegates persistence
 * to INewsService. Viewing a detail also writes a view row through INewsBService. detailPage reads
 * those rows back as a page plus distinct supplier and account totals. List and lookup queries are
 * narrowed by the current tenant taken from InvocationInfoProxy.
 */
package com.lorlalio.business.zdssupbusiness.news.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.common.utils.ParamUtil;
import com.lorlalio.business.zdssupbusiness.news.bean.NewsEntity;
import com.lorlalio.business.zdssupbusiness.news.service.INewsBService;
import com.lorlalio.business.zdssupbusiness.news.service.INewsService;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsRequest;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("news")
public class NewsController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private INewsService service;

    @Autowired
    private INewsBService newsBService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Maps the result back from the entity after the save call rather than echoing the request, so
     * the response shows the entity as it stands after saveOrUpdate.
     */
    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<NewsVO> saveOrUpdate(@RequestBody NewsVO saveOrUpdateVO) {
        NewsEntity entity = BeanMapper.map(saveOrUpdateVO, NewsEntity.class);
        service.saveOrUpdate(entity, false) ;
        NewsVO vo = BeanMapper.map(entity, NewsVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Besides reading the news item, this handler calls insertNewsB with the same id on every
     * request. A GET here therefore writes data that later feeds the view counts returned by
     * detailPage.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NewsVO> queryDetail(Long id) {
        NewsEntity entity = service.selectById(id);
        newsBService.insertNewsB(id);

        NewsVO vo = BeanMapper.map(entity, NewsVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * This POST /delete takes a list of VOs and removes by their ids. The GET /delete further down
     * takes a single id; the two share a path and differ only by HTTP method.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<NewsVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(NewsVO vo : vos){
            }
        }
        service.removeByIds(vos.stream().map(NewsVO::getId).collect(Collectors.toList()),  true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Changes the incoming QueryParam in place before querying. It adds "title" to the fuzzy
     * fields, adds an OR condition on pk_supplier built from an eq-null parameter and a like on
     * the current tenant id, and sets ordering on top_flag then publish_time, both descending.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NewsVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("title");
        ComplexParam complexParam = ParamUtil.getOrParam("pk_supplier", new Parameter("eq", null),new Parameter("like", InvocationInfoProxy.getTenantid()));
        param.getComplexParams().add(complexParam);
        param.getOrderMap().put("top_flag","desc");
        param.getOrderMap().put("publish_time","desc");

        IPage<NewsEntity> page = service.queryPage(param, false);
        // Builds a new Page from current, size and total only, so the records can be replaced by
        // their NewsVO mappings while the paging figures are kept.
        IPage<NewsVO> pageData =  new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NewsVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data when the call succeeded or when success is not required. Otherwise
     * it throws BusinessException with errMsg, or a default message if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Writes an Excel file straight to the servlet response instead of returning a body. The query
     * is filtered to the current tenant_id and reset to page 1 with page size -1.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Restricts orgId to the ids of the current org's children as returned by IOrgApi. The
        // call's data is used directly, with no success check.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<NewsEntity> list =  service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // The template receives the entities under the key "records".
        ExcelExport.getInstance().export("News-export.xlsx", beans, response);
    }

    /**
     * Builds a fresh QueryParam from request parameters rather than a body. It copies paging and
     * search text and filters on tenantId equal to the current tenant.
     */
    @RequestMapping(value = "/refNewsData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<NewsVO>> refNewsData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                   String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        IPage<NewsEntity> page = service.queryPage(param, false);
        IPage<NewsVO> pageData =  new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),NewsVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    /**
     * @description 新增公告
     *
     */
    @PostMapping("/insert")
    public CommonResponse<Boolean> save(@RequestBody NewsVO news) {
        return CommonResponse.success("执行成功！", service.insertNews(news));
    }
    /**
     * @description 删除公告
     */
    @GetMapping("/delete")
    public CommonResponse<Boolean> delete(String id) {
        return CommonResponse.success("执行成功！", service.delete(id));
    }
    /**
     * 查询供应商查看详情列表数据
     *
     */

    @PostMapping("/detailPage")
    public CommonResponse<JSONObject> detailPage(@RequestBody NewsRequest request) {
        if (StringUtils.isBlank(request.getPkNews())) {
            throw new BusinessException("缺少pkNews");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page",newsBService.page(request));
        //供应商浏览量
        jsonObject.put("suppScanNum",newsBService.getSuppScanNum(request));
        //用户浏览量
        jsonObject.put("userScanNum",newsBService.getUserScanNum(request));

        return CommonResponse.success("查询成功！", jsonObject);
    }
}
