/*
 * Serves tax category records over HTTP: save or update, detail lookup, bulk delete, paged
 * listing, Excel export, and a reference lookup forwarded to a remote platform. Each handler maps
 * between TaxCotegoryVO and TaxCotegoryEntity with BeanMapper and hands persistence and querying
 * to ITaxCotegoryService. Listing and export add the current tenant from InvocationInfoProxy to
 * the query filters. The reference lookup builds a relative URL and sends it through
 * ISystemDataPushService, using the host, app id and secret injected from configuration.
 */
package com.lorlalio.business.zdssupbusiness.doc.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.doc.bean.TaxCotegoryEntity;
import com.lorlalio.business.zdssupbusiness.doc.service.ITaxCotegoryService;
import com.lorlalio.business.zdssupbusiness.doc.vo.TaxCotegoryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("taxCotegory")
public class TaxCotegoryController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ITaxCotegoryService service;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Host, app id and secret are read from configuration and are used only as the last three
     * arguments of exchangeDataWithUniversal in refTaxCotegoryData.
     */
    @Value("${projectHost}")
    private String ELHost;

    @Value("${appid}")
    private String ElAppId;

    @Value("${secret}")
    private String ELSecret;

    /**
     * 供应链平台地址
     */
    private final String ELTaxCategoryReqUrl = "/ejc-zdsmaterial-web/openapi/taxCategory/refTaxCategoryData";

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TaxCotegoryVO> saveOrUpdate(@RequestBody TaxCotegoryVO saveOrUpdateVO){
        TaxCotegoryEntity entity = BeanMapper.map(saveOrUpdateVO, TaxCotegoryEntity.class);
        service.saveOrUpdate(entity, false);
        // The entity is mapped back only after the save call, so the response shows whatever the
        // save wrote onto the entity rather than the raw request.
        TaxCotegoryVO vo = BeanMapper.map(entity, TaxCotegoryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TaxCotegoryVO> queryDetail(Long id){
        TaxCotegoryEntity entity = service.selectById(id);
        TaxCotegoryVO vo = BeanMapper.map(entity, TaxCotegoryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody TaxCotegoryVO vos){
        List<Long> ids = vos.getIds();
        // An empty id list ends the request here with an error, and the service is never called.
        if(ListUtil.isEmpty(ids)){
            return CommonResponse.error("删除失败：主键为空!");
        }
        service.removeByIds(ids, true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TaxCotegoryVO>> queryList(@RequestBody QueryParam param){
        // This changes the caller's QueryParam in place, so categoryCode and categoryName are
        // always fuzzy-matched. If the client already listed them, they appear twice.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("categoryCode");
        fuzzyFields.add("categoryName");
        // Putting the tenant key here replaces any client-sent value under the same key, so the
        // client cannot choose another tenant through it.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TaxCotegoryEntity> page = service.queryPage(param, false);
        // A new page is built from the same current, size and total, so only the records change
        // type. The paging figures pass through unchanged.
        IPage<TaxCotegoryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TaxCotegoryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出excel
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("categoryCode");
        fuzzyFields.add("categoryName");
        // This filter is keyed tenant_id, while queryList uses tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging from the client is overwritten: page 1 with size -1 is passed to queryList, which
        // returns a plain list rather than a page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Rows are limited to org ids returned by findChildrenByParentId for the caller's org. The
        // call's getData() is streamed directly, and BaseVO::getId supplies each id.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TaxCotegoryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The exported rows go under the key "records" in the bean map, and that map is passed to
        // ExcelExport together with the export file name.
        beans.put("records", list);
        ExcelExport.getInstance().export("TaxCotegory-export.xlsx", beans, response);
    }

    /**
     * 税收分类参照，请求供应链平台
     *
     * @param pageNumber
     * @param pageSize
     * @param condition        查询条件
     * @param searchObject     模糊查询字段
     * @param searchText       模糊查询值
     * @return
     */
    @RequestMapping(value = "/refTaxCotegoryData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TaxCotegoryVO>> refTaxCotegoryData(@RequestParam Integer pageNumber,
                                                                   @RequestParam Integer pageSize,
                                                                   String condition,
                                                                   String searchObject,
                                                                   String searchText) throws Exception {
        // This map stays empty. It is serialized to "{}" and used both as the request body and in
        // the log line.
        Map<String, Object> params = new HashMap<>();
        StringBuffer sp = new StringBuffer();
        // Only the path and query are built here, and the host is passed separately. For example,
        // pageNumber 1 and pageSize 10 give ".../refTaxCategoryData?pageNumber=1&pageSize=10".
        sp.append(ELTaxCategoryReqUrl)
                .append("?pageNumber=").append(pageNumber)
                .append("&pageSize=").append(pageSize);
        // Blank optional values are left out entirely. Non-blank ones are form-encoded as UTF-8,
        // so a space in the condition becomes "+".
        if (StringUtils.isNotBlank(condition)) {
            sp.append("&condition=").append(URLEncoder.encode(condition, "utf-8"));
        }
        if (StringUtils.isNotBlank(searchObject)){
            sp.append("&searchObject=").append(URLEncoder.encode(searchObject,"utf-8"));
        }
        if (StringUtils.isNotBlank(searchText)) {
            sp.append("&searchText=").append(URLEncoder.encode(searchText, "utf-8"));
        }

        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(
                sp.toString(), RequestMethod.GET, JSONObject.toJSONString(params),ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台税收分类，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        // On failure the caller gets a fixed message, and the remote response appears only in the
        // log above.
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台税收分类失败");
        }
        // The remote body is parsed with the raw CommonResponse class, so its data is not
        // converted into TaxCotegoryVO pages. It holds whatever fastjson produces for an untyped
        // field.
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }
}
