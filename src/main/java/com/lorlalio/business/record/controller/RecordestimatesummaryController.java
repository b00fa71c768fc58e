/*
 * Serves HTTP endpoints under recordestimatesummary to save, read, list, delete, export and pick
 * estimate summary records. Most endpoints convert between the request/response VO and the
 * persisted entity with BeanMapper and hand storage and querying to the injected service. A new
 * record gets a bill code from the bill code API before it is saved. The detail endpoint also
 * turns the flat list of summary detail rows into a tree. handleChildren sorts the rows by
 * inventory code, then createTreeData links each row under the row whose tid equals its tpid and
 * returns only the roots.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordestimatesummaryEntity;
import com.lorlalio.business.bedget.service.IRecordestimatesummaryService;
import com.lorlalio.business.bedget.vo.RecordestimatesummaryVO;
import com.lorlalio.business.record.vo.RecordestsumdetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
@RequestMapping("recordestimatesummary")
public class RecordestimatesummaryController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to the bill code API when a new record needs its bill code.
     */
    private final static String BILL_CODE = "record-budgetmanage-budgetestimatesummary";

    /**
     * All persistence and querying for this record type go through this service.
     */
    @Autowired
    private IRecordestimatesummaryService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RecordestimatesummaryVO> saveOrUpdate(@RequestBody RecordestimatesummaryVO saveorUpdateVO) {
        RecordestimatesummaryEntity entity = BeanMapper.map(saveorUpdateVO, RecordestimatesummaryEntity.class);
        // An id of null or 0 marks a new record, and only then is a bill code requested; an update
        // carries whatever bill code the request sent.
        if (entity.getId() == null || entity.getId() == 0) {
            // The code is requested for the tenant in the current invocation context. A failed
            // response aborts with a BusinessException saying code generation failed, so nothing
            // is saved without a code.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());

        }
        service.saveOrUpdate(entity, false);
        // The response VO is mapped from the entity after the save call rather than echoed from
        // the request, so values the save sets on the entity are included.
        RecordestimatesummaryVO vo = BeanMapper.map(entity, RecordestimatesummaryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RecordestimatesummaryVO> queryDetail(Long id) {
        RecordestimatesummaryEntity entity = service.selectById(id);
        RecordestimatesummaryVO vo = BeanMapper.map(entity, RecordestimatesummaryVO.class);
        List<RecordestsumdetailVO> recordestsumdetailVOList = vo.getEstsumdetailEntities();
        // Only a non-empty detail list is rebuilt as a tree; a null or empty list is returned as
        // mapped.
        if(recordestsumdetailVOList !=null && recordestsumdetailVOList.size() >0){
            vo.setEstsumdetailEntities(handleChildren(recordestsumdetailVOList));
        }


        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordestimatesummaryVO> vos) {
        // Only the ids are taken from the posted VOs; a VO without an id adds a null to the id
        // list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RecordestimatesummaryVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        IPage<RecordestimatesummaryEntity> page = service.queryPage(param, false);
        // A new page is built from the query result's current index, size and total because its
        // records must be converted from entity to VO type before they are returned.
        IPage<RecordestimatesummaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordestimatesummaryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出Excel
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The caller's tenant is written into the filter map as an equality condition, replacing
        // any tenant_id entry the client sent, so the export covers only that tenant.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to page 1 with size -1, overriding any paging values in the request.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<RecordestimatesummaryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the key records.
        beans.put("records", list);
        ExcelExport excelExport = ExcelExport.getInstance();
        // The workbook is written directly into the servlet response under this file name; the
        // method returns nothing itself.
        excelExport.export("Recordestimatesummary-export.xlsx", beans, response);
    }

    /**
     * 参照
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refRecordestimatesummaryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordestimatesummaryVO>> refRecordestimatesummaryData(@RequestParam Integer pageNumber,
                                                                                       @RequestParam Integer pageSize,
                                                                                       String condition,
                                                                                       String searchObject,
                                                                                       String searchText) {
        // Only pageNumber and pageSize are required request parameters; the search fields may be
        // null and are copied onto a fresh QueryParam.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            // A non-empty condition must be valid JSON, because fastjson throws on malformed input
            // and the request then fails.
            JSONObject.parseObject(condition);
        }
        IPage<RecordestimatesummaryEntity> page = service.queryPage(param, false);
        IPage<RecordestimatesummaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordestimatesummaryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    /**
     * 下面部分是树结构实现代码
     **/
    private List<RecordestsumdetailVO> handleChildren(List<RecordestsumdetailVO> voList) {
        // The sort runs before tree building because createTreeData appends rows in list order, so
        // roots and every children list come out in ascending inventory code. The sort reorders
        // the VO's own list in place, and a null inventory code throws NullPointerException.
        Collections.sort(voList, new Comparator<RecordestsumdetailVO>() {
            @Override
            public int compare(RecordestsumdetailVO o1, RecordestsumdetailVO o2) {
                return o1.getInventoryCode().compareTo(o2.getInventoryCode());
            }
        });
        voList = createTreeData(voList);
        return voList;
    }

    /**
     * Links flat rows in two passes: first it indexes every row by tid, then it attaches each row
     * to the row whose tid matches its tpid, or records the row as a root when no such row exists.
     * Example: A(tid 1, no tpid), B(tid 2, tpid 1) and C(tid 3, tpid 9) give roots [A, C] with
     * A.children = [B]. Rows are linked by reference, so the input objects themselves gain
     * children.
     */
    public static List<RecordestsumdetailVO> createTreeData(List<RecordestsumdetailVO> list) {
        List<RecordestsumdetailVO> resp = new ArrayList<RecordestsumdetailVO>();
        List<String> rootItems = new ArrayList<String>();
        Map<String, RecordestsumdetailVO> listMap = new HashMap<String, RecordestsumdetailVO>();
        // 遍历节点数据，放入map集合
        for (RecordestsumdetailVO item : list) {
            // A null tid throws NullPointerException here. With duplicate tids, the later row
            // replaces the earlier one in the map.
            listMap.put(item.getTid().toString(), item);
        }

        for (int i = 0; i < list.size(); i++) {
            RecordestsumdetailVO item = list.get(i);
            // 根据父级Id获取父级数据
            String parentId = item.getTpid() != null ? item.getTpid().toString() : "";
            RecordestsumdetailVO parent = listMap.get(parentId);
            if (parent != null) {
                List<RecordestsumdetailVO> child = parent.getChildren();
                // An existing children list is appended to, so children already set on a row
                // before the call are kept.
                if (child != null) {
                    child.add(item);
                } else {
                    List<RecordestsumdetailVO> children = new ArrayList<RecordestsumdetailVO>();
                    children.add(item);
                    parent.setChildren(children);
                }
            } else {
                // Roots are kept as tids and resolved through the map afterwards, in input order.
                rootItems.add(item.getTid());
            }

        }
        // 返回根节点数据
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

}
