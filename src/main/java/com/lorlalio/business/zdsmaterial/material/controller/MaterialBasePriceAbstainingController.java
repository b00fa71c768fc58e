/*
 * Handles HTTP requests under materialBasePriceAbstaining for requests whose detail lines each
 * point at a base-price record: save or update, detail, delete, paged list, Excel export and a
 * paged reference lookup. Saving first collects the detail lines' base-price ids and asks the
 * service which are occupied, and any occupied one rejects the save with its codes; only then is a
 * bill code generated for a new request and the entity handed to the service. The list, export and
 * reference queries add a tenant filter from InvocationInfoProxy, and the paged ones copy entity
 * pages into VO pages through BeanMapper.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceAbstainingService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceAbstainingDetailVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceAbstainingVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
@RequestMapping("materialBasePriceAbstaining")
public class MaterialBasePriceAbstainingController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type key passed to the bill-code API when numbering new requests.
     */
    private static final String BILL_CODE = "BASE_PRICE_ABSTAINING";

    @Autowired
    private IMaterialBasePriceAbstainingService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialBasePriceAbstainingVO> saveOrUpdate(@RequestBody MaterialBasePriceAbstainingVO saveOrUpdateVO) {
        // The detail list must be non-null here; an empty one yields an empty id list for the
        // check.
        List<Long> basePriceIds = saveOrUpdateVO.getDetailList().stream().map(MaterialBasePriceAbstainingDetailVO::getBasepriceId).collect(Collectors.toList());
        // The request's own id goes along with the base-price ids; the service returns the detail
        // rows whose base prices are occupied.
        List<MaterialBasePriceAbstainingDetailVO> occupyList = service.checkOccupyState(basePriceIds,saveOrUpdateVO.getId());
        // Any occupied row aborts the save before a bill code is made or anything is written; the
        // message lists the base-price codes and the holding requests' bill codes as JSON arrays,
        // e.g. ["BP1"] in ["AB1"].
        if(CollectionUtils.isNotEmpty(occupyList)&&occupyList.size()>0){
            throw new BusinessException("保存失败，基准价格库导入单"+ JSONObject.toJSONString(occupyList.stream().map(MaterialBasePriceAbstainingDetailVO::getBasepriceCode).collect(Collectors.toList()))+"在未生效的弃审申请单"+JSONObject.toJSONString(occupyList.stream().map(MaterialBasePriceAbstainingDetailVO::getBasepriceAbstainingBillCode).collect(Collectors.toList()))+"中！");
        }
        // 操作entity
        MaterialBasePriceAbstainingEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialBasePriceAbstainingEntity.class);
        // A null or zero id marks a new request, and only then is a bill code generated; on update
        // the code comes from the submitted VO.
        if (entity.getId() == null || entity.getId() == 0L) {
            // 获取单据编码信息
            // 1 生成参数model
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // 2 调用api获取
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts the save before any write.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // 保存或修改
        service.saveOrUpdate(entity, false);
        // 封装返回结果
        MaterialBasePriceAbstainingVO vo = BeanMapper.map(entity, MaterialBasePriceAbstainingVO.class);
        // The VO is mapped from the entity after saving, so it includes a bill code generated
        // here.
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Fetches by id with no tenant condition added here and maps the entity to a VO as is.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialBasePriceAbstainingVO> queryDetail(Long id) {
        MaterialBasePriceAbstainingEntity entity = service.selectById(id);
        MaterialBasePriceAbstainingVO vo = BeanMapper.map(entity, MaterialBasePriceAbstainingVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Collects the id of each submitted VO and removes them all in one removeByIds call, with no
     * occupancy check.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialBasePriceAbstainingVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MaterialBasePriceAbstainingVO vo : vos) {

            }
        }
        // 执行删除
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MaterialBasePriceAbstainingVO>> queryList(@RequestBody QueryParam param) {
        // Extends the caller's fuzzy-field list in place with employeeName and billCode, keeping
        // fields already sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("employeeName");
        fuzzyFields.add("billCode");
        // Keyed by the property name tenantId; putting it replaces any tenantId condition the
        // client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<MaterialBasePriceAbstainingEntity> page = service.queryPage(param, false);
        // A new Page carries over only current, size and total, so its records can be replaced by
        // the mapped VOs.
        IPage<MaterialBasePriceAbstainingVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialBasePriceAbstainingVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取CommonResponse的data数据，可设定是否必须成功，以及错误时的提示信息
     *
     * @param resp 服务端响应结果
     * @param isMustSuc 是否必须成功
     * @param errMsg 错误提示信息
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed, with errMsg or a generic
        // RPC-failure text if errMsg is blank; otherwise it returns the data even from a failed
        // response.
        if (isMustSuc && resp.isSuccess()==false)
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 封装查询条件
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("employeeName");
        fuzzyFields.add("billCode");
        // The export filter uses the column name tenant_id, not the tenantId key of the list
        // queries.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Paging is reset to page 1 with size -1 whatever the client sent; queryList returns a
        // plain list.
        param.setPageSize(-1);
        List<MaterialBasePriceAbstainingEntity> list = service.queryList(param);
        // The list goes to the exporter under the key records through the plain export call, not
        // exportWithTrans.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // 利用框架里自带的excel类导出即可
        ExcelExport.getInstance().export("MaterialBasePriceAbstaining-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refMaterialBasePriceAbstainingData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MaterialBasePriceAbstainingVO>> refMaterialBasePriceAbstainingData(@RequestParam Integer pageNumber,
                                                                             @RequestParam Integer pageSize, String condition, String searchObject,
                                                                             String searchText) {
        // Builds a fresh QueryParam from request parameters; pageNumber and pageSize are required,
        // while the search values may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject resultObj = JSONObject.parseObject(condition);
        }
        // Same tenant-scoped page query and VO page copy as queryList, without added fuzzy fields.
        IPage<MaterialBasePriceAbstainingEntity> page = service.queryPage(param, false);
        IPage<MaterialBasePriceAbstainingVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialBasePriceAbstainingVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
