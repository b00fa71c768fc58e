/*
 * Serves HTTP endpoints for supplier material return-goods documents: save, detail, delete, paged
 * list, Excel export, reference lookup, sign-status sync, and inbound sync and delete from another
 * system. Most handlers map the request VO to SupReturnGoodsEntity with BeanMapper, pass it to
 * ISupReturnGoodsService, and map the result back into a CommonResponse. List, reference and
 * export queries add an equality filter on the current tenant id from InvocationInfoProxy. New
 * documents get a bill code from billCodeApi before they are saved, and synced documents keep the
 * sender's id as sourceId so that deleteById can find them later.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsEntity;
import com.lorlalio.business.zdssupbusiness.material.service.ISupReturnGoodsService;
import com.lorlalio.business.zdssupbusiness.material.vo.SupReturnGoodsExportVO;
import com.lorlalio.business.zdssupbusiness.material.vo.SupReturnGoodsVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("supReturnGoods")
public class SupReturnGoodsController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the two inbound sync endpoints log through it, recording the raw transData payload.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Called only from saveOrUpdate to generate codes for new documents.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //单据编码的Key
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * All reads and writes of return-goods records go through this service.
     */
    @Autowired
    private ISupReturnGoodsService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value="/saveOrUpdate",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupReturnGoodsVO> saveOrUpdate(@RequestBody SupReturnGoodsVO saveOrUpdateVO){
        SupReturnGoodsEntity entity = BeanMapper.map(saveOrUpdateVO, SupReturnGoodsEntity.class);
        // A null or 0 id counts as a new document and gets a freshly generated code; a document
        // with any other id keeps whatever billCode the VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            //编码生成规则
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts with an exception before the save, so a new document is
            // never stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save, so values the save writes onto the
        // entity are included in the response.
        SupReturnGoodsVO vo = BeanMapper.map(entity, SupReturnGoodsVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @RequestMapping(value="/queryDetail",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupReturnGoodsVO> queryDetail(Long id){
        SupReturnGoodsEntity entity = service.selectById(id);
        SupReturnGoodsVO vo = BeanMapper.map(entity, SupReturnGoodsVO.class);
        return CommonResponse.success("操作成功！",vo);
    }

    @RequestMapping(value="/delete",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupReturnGoodsVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for (SupReturnGoodsVO vo : vos) {

            }
        }
        // Only the id of each posted VO is used; the other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupReturnGoodsVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // These five names are appended to the caller's own fuzzy-field list, so they are matched
        // fuzzily in addition to any fields the client named.
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("materialNames");
        fuzzyFields.add("storeName");

        // Putting the tenant filter under the same key replaces any tenantId parameter the client
        // sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupReturnGoodsEntity> page = service.queryPage(param, false);
        // The paging numbers are copied unchanged into a VO-typed page (e.g. current 2, size 10,
        // total 35), and only the records are converted.
        IPage<SupReturnGoodsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupReturnGoodsVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data, throwing only when success is required and the call failed; a
     * blank errMsg falls back to a generic RPC failure message, and with isMustSuc false the data
     * of a failed response is still returned.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks for every matching row; -1 is the MyBatis-Plus marker for no
        // page limit.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<SupReturnGoodsEntity> list = service.queryList(param);

        List<SupReturnGoodsExportVO> exportVOS = new ArrayList<>();
        list.forEach(vo -> {
            SupReturnGoodsExportVO exportVO = BeanMapper.map(vo, SupReturnGoodsExportVO.class);
            // The export VO holds the date as yyyy-MM-dd text, e.g. a document dated the fifth of
            // March becomes 2024-03-05-style output.
            exportVO.setOutDate(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getOutDate()));
            // Status 1 is labelled unsigned and 2 signed; any other value leaves the label unset.
            if (exportVO.getSignStatus() == 1) {
                exportVO.setSignStatusName("未签字");
            }
            if (exportVO.getSignStatus() == 2) {
                exportVO.setSignStatusName("已签字");
            }
            exportVOS.add(exportVO);
        });
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", exportVOS);
        // The template reads the rows from the "records" key, and the workbook is written straight
        // to the servlet response.
        ExcelExport.getInstance().export("returnGoodsListExport.xlsx", beans, response);
    }

    @RequestMapping(value="/refSupReturnGoodsData", method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupReturnGoodsVO>> refSupReturnGoodsData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // Paging comes from the required pageNumber and pageSize request parameters, and the
        // search text and object are passed through to the query.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SupReturnGoodsEntity> page = service.queryPage(param, false);
        IPage<SupReturnGoodsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupReturnGoodsVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * @Description 同步签字状态
     */
    @PostMapping("/syncSignStatus")
    @ResponseBody
    public CommonResponse<String> syncSignStatus(@RequestBody Long id) {
        // The service reports failure by returning a message; a blank or null result means
        // success.
        String msg = service.syncSignStatus(id);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * @Description 同步材料退货信息
     */
    @PostMapping("/syncReturnGoods")
    @ResponseBody
    public CommonResponse<SupReturnGoodsVO> syncReturnGoods(HttpServletRequest request) {
        // The sending system posts the whole document as JSON in the transData form parameter.
        String orderJson = request.getParameter("transData");
        logger.info("接收到同步材料退货信息：{}", orderJson);
        if (StringUtils.isBlank(orderJson)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        SupReturnGoodsVO supReturnGoodsVO = JSONObject.parseObject(orderJson, SupReturnGoodsVO.class);
        // The sender's id is kept as sourceId before the id is cleared, so deleteById can later
        // match this copy by that id.
        supReturnGoodsVO.setSourceId(supReturnGoodsVO.getId().toString());
        SupReturnGoodsEntity supReturnGoodsEntity = BeanMapper.map(supReturnGoodsVO, SupReturnGoodsEntity.class);
        // Clearing the id makes the record save under a local id instead of the sender's.
        supReturnGoodsEntity.setId(null);
        // Every synced document starts with status 1, the value the export labels unsigned.
        supReturnGoodsEntity.setSignStatus(1);
        supReturnGoodsEntity.setTenantId(InvocationInfoProxy.getTenantid());
        List<SupReturnGoodsDetailEntity> returnGoodsDetailList = supReturnGoodsEntity.getReturnGoodsDetailList();
        // Detail lines get the same treatment as the header: sender ids cleared and the local
        // tenant id set.
        for(SupReturnGoodsDetailEntity supReturnGoodsDetailEntity:returnGoodsDetailList){
            supReturnGoodsDetailEntity.setId(null);
            supReturnGoodsDetailEntity.setTenantId(InvocationInfoProxy.getTenantid());
        }
        // The header entity is saved with its detail list attached.
        service.saveOrUpdate(supReturnGoodsEntity, false);
        return CommonResponse.success("同步成功!", BeanMapper.map(supReturnGoodsEntity, SupReturnGoodsVO.class));
    }

    /**
     * @Description 按来源id删除同步的材料退货信息
     */
    @PostMapping("/deleteById")
    @ResponseBody
    public CommonResponse<SupReturnGoodsVO> deleteById(HttpServletRequest request) {
        String orderJson = request.getParameter("transData");
        logger.info("接收到同步材料退货删除信息：{}", orderJson);

        if (StringUtils.isBlank(orderJson)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }

        SupReturnGoodsVO supReturnGoodsVO = JSONObject.parseObject(orderJson, SupReturnGoodsVO.class);
        LambdaQueryWrapper<SupReturnGoodsEntity> lambdaQuery = Wrappers.lambdaQuery();
        // Rows are matched on sourceId against the incoming id, which syncReturnGoods stored
        // there; all matching rows are removed, and success is returned even when none match.
        lambdaQuery.eq(SupReturnGoodsEntity::getSourceId, supReturnGoodsVO.getId());
        service.remove(lambdaQuery);
        return CommonResponse.success("删除成功!");
    }
}
