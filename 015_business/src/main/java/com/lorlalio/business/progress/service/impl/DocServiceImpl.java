/*
 * Maintains a tenant-scoped tree of node documents and imports and exports it as Excel.
 * saveOrUpdate either updates a row in place or inserts a child or root. On insert it builds two
 * "&&"-joined path strings: structCode from the codes along the path and innerCode from the ids.
 * It also sets nodeLevel and the leaf flags of the new node and its parent. excelImport checks
 * uploaded rows, links them into a tree by their dotted row numbers, and fills the same path
 * fields through creatCode before flattening the tree again. excelExport loads the tenant's rows,
 * labels their node type, sorts them and streams a workbook.
 */
package com.lorlalio.business.progress.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.progress.bean.DocEntity;
import com.lorlalio.business.progress.enums.LevelEnum;
import com.lorlalio.business.progress.mapper.DocMapper;
import com.lorlalio.business.progress.service.IDocService;
import com.lorlalio.business.progress.utils.DetailIndexExcelReader;
import com.lorlalio.business.progress.utils.ExcelImportUtil;
import com.lorlalio.business.progress.utils.InnerCodeTool;
import com.lorlalio.business.progress.utils.TreeUtil;
import com.lorlalio.business.progress.vo.DocVO;
import com.lorlalio.business.progress.vo.comparator.DocComparatorVo;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered under the bean name "docService"; the mapper and the generic list, save and query
 * helpers come from BaseServiceImpl.
 */
@Service("docService")
public class DocServiceImpl extends BaseServiceImpl<DocMapper, DocEntity> implements IDocService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<DocVO> saveOrUpdate(DocVO saveorUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Every save needs a positive archives id, whether it updates or inserts.
        if (saveorUpdateVO.getNodeArchivesId() == null || saveorUpdateVO.getNodeArchivesId()<=0) {
            throw new BusinessException("请先选择方案分类!");
        }
        DocEntity entity = BeanMapper.map(saveorUpdateVO, DocEntity.class);

        //修改
        if (saveorUpdateVO.getId()!=null && saveorUpdateVO.getId()>0) {
            entity.setTenantId(tenantId);
            // On update the code is always overwritten with the name, so the two stay equal.
            entity.setCode(entity.getName());
            super.saveOrUpdate(entity, false);
            DocVO vo = BeanMapper.map(entity, DocVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        }
        //新增
        String code = entity.getCode();
        String name = entity.getName();
        // The duplicate-name check for the tenant (dr = 0) always runs; a
        // blank code falls back to the name.
        if (StringUtils.isBlank(code)) {
            code = name;
        }
        //校验名称不能重复
        LambdaQueryWrapper<DocEntity> lambda = new LambdaQueryWrapper<DocEntity>();
        // The duplicate check matches the name, not the resolved code, among the tenant's live
        // rows (dr = 0).
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.eq(DocEntity::getName, entity.getName());
        lambda.eq(DocEntity::getDr, 0);
        List<DocEntity> entities = super.list(lambda);
        if (entities!=null && entities.size()>0) {
            throw new BusinessException("存在相同节点名称，不允许保存!");
        }

        //父节点下没有子节点时，自己为叶子节点并把父节点leaf_flag改成false；否则同步兄弟节点的leaf_flag
        Long oldId = entity.getId();
        String structCode = entity.getStructCode();
        String innerCode = entity.getInnerCode();

        long id = IdWorker.getId();
        entity.setId(id);
        entity.setCode(name);
        // A blank structCode marks a root: first level, not a leaf, innerCode equal to its own new
        // id and structCode equal to the resolved code.
        if (StringUtils.isBlank(structCode)) {
            entity.setNodeLevel(LevelEnum.一级.getCode());
            entity.setLeafFlag(false);
            entity.setInnerCode(String.valueOf(id));
            entity.setStructCode(code);
        } else {
            // For example, an incoming id of -15 makes the new node a child of row 15.
            long parentId = Math.abs(oldId);
            Integer nodeLevel1 = entity.getNodeLevel();

            LambdaQueryWrapper<DocEntity> wrapper = new LambdaQueryWrapper<DocEntity>();
            wrapper.eq(BaseEntity::getTenantId, tenantId);
            wrapper.eq(DocEntity::getParentId, parentId);
            wrapper.eq(BaseEntity::getDr, 0);
            List<DocEntity> entityList = super.list(wrapper);
            // With no live siblings, the new node becomes a leaf and the parent is saved again as
            // a non-leaf. Otherwise the new node copies the first sibling's leaf flag.
            if (CollectionUtils.isEmpty(entityList)) {
                entity.setLeafFlag(true);
                DocEntity byId = this.getById(parentId);
                byId.setLeafFlag(false);
                super.saveOrUpdate(byId);
            } else {
                entity.setLeafFlag(entityList.get(0).getLeafFlag());
            }
            // The parent's paths are extended: structCode "A&&B" with code "C" gives "A&&B&&C",
            // and innerCode "11&&22" with new id 33 gives "11&&22&&33". The level is the incoming
            // level plus one.
            entity.setStructCode(structCode + "&&" + code);
            entity.setParentId(parentId);
            entity.setInnerCode(innerCode + "&&" + id);
            entity.setNodeLevel(entity.getNodeLevel() + 1);
        }
        super.saveOrUpdate(entity, false);

        DocVO vo = BeanMapper.map(entity, DocVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {

        Long tenantId = InvocationInfoProxy.getTenantid();
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file's extension is checked. After the loop, mf holds the last file
        // visited, and only that file is read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue(); // 获取上传文件对象
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // 去除文件名中的特殊字符
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        } else {
            final List<List<String>> result = DetailIndexExcelReader.readExcel(mf);
            if (result == null || result.size() <= 0) {
                return CommonResponse.error("Excel为空");
            }
            // More than 10000 parsed rows are rejected as a whole.
            if (result.size() > 10000) {
                return CommonResponse.error("分类数据超过10000条，请分批上传！");
            }
            HashMap<String, DocVO> codeMap = new HashMap<>();
            List<DocVO> errorList = new ArrayList<DocVO>();
            Map<String, String> tidMap = new HashMap<>();

            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                DocVO vo = new DocVO();
                // The zero-based index plus two is stored as the row number reported to the user,
                // so the first parsed row reports 2.
                vo.setExcelIndex(i + 2);

                String warnType = "";
                boolean flag = false;

                // Columns are fixed: row number, name, node type label, unit.
                String detailIndex = datas.get(0);
                String name = datas.get(1);
                String nodeTypeName = datas.get(2);
                String unit = datas.get(3);

                //生成临时主键
                Long pk = IdWorker.getId();
                String id = pk.toString();
                vo.setId(pk);

                if (StringUtils.isEmpty(detailIndex)) {
                    vo.setDetailIndex(null);
                    warnType += "[序号为空]";
                    flag = true;
                } else {
                    // The row number is split on '-', '/' or '.'. For "1.2.3" the segments are 1,
                    // 2 and 3, and the parent text is the substring of length 5 - 1 - 1 = 3, which
                    // is "1.2". More than four segments fails the row.
                    String[] split = detailIndex.split("[-/.]");
                    vo.setTid(id);
                    tidMap.put(detailIndex, id);
                    if (split.length > 1) {
                        vo.setTpid(detailIndex.substring(0, detailIndex.length() - split[split.length - 1].length() - 1));
                    }
                    if (split.length > 4) {
                        warnType += "[导入只支持4级]";
                        flag = true;
                    }
                    vo.setDetailIndex(detailIndex);
                }
                if (StringUtils.isEmpty(name)) {
                    vo.setName(null);
                    warnType += "[节点名称为空]";
                    flag = true;
                } else {
                    // "&&" is the path separator in structCode, so a name containing it would
                    // corrupt the path.
                    if (name.contains("&&")) {
                        vo.setCode(null);
                        warnType += "[节点编码含特殊字符“&&”]";
                        flag = true;
                    } else {
                        vo.setName(name);
                        vo.setCode(name);
                    }
                }

                if (StringUtils.isEmpty(nodeTypeName)) {
                    vo.setNodeType(null);
                    warnType += "[节点标识为空]";
                    flag = true;
                } else {
                    // Only the two exact labels are accepted, mapping non-key to 0 and key to 1.
                    if ("非关键节点".equals(nodeTypeName)) {
                        vo.setNodeType(0);
                    } else if ("关键节点".equals(nodeTypeName)) {
                        vo.setNodeType(1);
                    } else {
                        warnType += "[节点标识不存在]";
                        flag = true;
                    }
                    vo.setNodeTypeName(nodeTypeName);
                }

                vo.setUnit(unit);
                vo.setImportFlag(!flag);
                vo.setRowState("add");
                // A row with any problem goes to errorList with all its warnings joined together.
                // Valid rows are keyed by name, so a later row with the same name replaces an
                // earlier one.
                if (flag) {
                    vo.setWarnType(warnType);
                    errorList.add(vo);
                } else {
                    codeMap.put(name, vo);
                }
            }

            // Values come from a HashMap, so this list is not in sheet order.
            List<DocVO> successList = new ArrayList<>(codeMap.values());
            for (DocVO vo : successList) {
                // A parent text with no matching row number in tidMap resolves to null.
                vo.setTpid(tidMap.get(vo.getTpid()));
            }
            List<Map<String, Object>> deailTreeData = ExcelImportUtil.treeData(BeanMapper.mapList(successList, Map.class));

            // Starting with null prefixes makes the top-level nodes take their own code and id as
            // structCode and innerCode.
            List<Map<String, Object>> ListCodeDate = creatCode(deailTreeData, null, null);
            List<Map<String, Object>> listDate = TreeUtil.treeToList(ListCodeDate);

            resp.put("successList", listDate);
            resp.put("errorList", errorList);
            // successNum is the size of the flattened list, not of codeMap.
            resp.put("successNum", listDate.size());
            resp.put("errorNum", errorList.size());
            return CommonResponse.success(resp);
        }
    }

    @Override
    public void insertBatch(List<DocEntity> list) {
        if (ListUtil.isNotEmpty(list)) {
            super.saveBatch(list);
        }
    }

    @Override
    public List<DocEntity> queryListByArchivesId(Long id) {
        QueryParam param = new QueryParam();
        param.getParams().put("nodeArchivesId", new Parameter("like", id));
        param.getParams().put("dr", new Parameter("eq", 0));
        return super.queryList(param);
    }

    @Override
    public void excelExport(QueryParam param, HttpServletResponse response) {
        // The tenant filter is forced onto the query, replacing any tenant_id the caller passed.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        IPage<DocEntity> pageData = queryPage(param, false);
        Map<String, Object> beans = new HashMap<>();
        // With no matching records, nothing is written to the response.
        if (null != pageData.getRecords() && CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<DocVO> list = BeanMapper.mapList(pageData.getRecords(),DocVO.class);
            list.forEach(vo->{
                // warnType is reused as the exported label for the node type: 0 gives the non-key
                // label, any other non-null value gives the key label, and null keeps whatever
                // warnType already held.
                if (vo.getNodeType() == null) {
                    return;
                }
                if(vo.getNodeType()==0){
                    vo.setWarnType("非关键节点");
                } else {
                    vo.setWarnType("关键节点");
                }
            });
            // Rows are ordered by DocComparatorVo before they are written into the template.
            Collections.sort(list, new DocComparatorVo());
            beans.put("records", list);
            ExcelExport.getInstance().export("node-doc-export.xlsx", beans, response);
        }
    }

    /**
     * 根据库中同级最大编码生成下一个code
     */
    private String creatCode2(DocEntity entity, Long tenantid) {
        // Only the last "&&" segment of structCode is kept as the prefix: "A&&B" gives "B".
        String structCode = entity.getStructCode();
        if (StringUtils.isNotBlank(structCode)) {
            String[] split = structCode.split("&&");
            structCode = split[split.length - 1];
        }
        // A missing level counts as 1. Any level other than the first-level code is raised by one,
        // so the lookup targets the children's level.
        int nodeLevel = entity.getNodeLevel() == null ? 1 : entity.getNodeLevel();
        if (nodeLevel != LevelEnum.一级.getCode()) {
            nodeLevel = nodeLevel + 1;
        }
        Long oldId = entity.getId() == null ? null : Math.abs(entity.getId());
        // The current maximum code for that parent, level and tenant is fetched with width 3, then
        // advanced by InnerCodeTool.
        String getMaxCode = baseMapper.getMaxCode(oldId, nodeLevel, tenantid, 3);
        String nextValue = InnerCodeTool.getNextValue(getMaxCode, 3);
        // Below the first level, a result of at most three characters is prefixed with the parent
        // segment, for example "B" plus the next value.
        if (nodeLevel != LevelEnum.一级.getCode() && nextValue.length() <= 3) {
            nextValue = structCode + nextValue;
        }
        return nextValue;
    }

    /**
     * 在导入的时候生成code
     */
    private List<Map<String, Object>> creatCode(List<Map<String, Object>> list, String structCode, String innerCode) {
        // The maps are changed in place and the same list is returned, so the caller's tree
        // carries the new fields.
        for (Map<String, Object> ypd : list) {
            if (StringUtils.isNotEmpty(structCode)) {
                ypd.put("structCode", structCode + "&&" + ypd.get("code"));
            } else {
                ypd.put("structCode", ypd.get("code"));
            }
            // nodeLevel is the number of path segments: "X" gives 1 and "X&&Y" gives 2.
            int length = ypd.get("structCode").toString().split("&&").length;
            ypd.put("nodeLevel", length);

            if (StringUtils.isNotEmpty(innerCode)) {
                ypd.put("innerCode", innerCode + "&&" + ypd.get("id"));
            } else {
                ypd.put("innerCode", ypd.get("id"));
            }

            // Children are handled recursively with this node's paths as prefixes. Nodes with
            // children are marked non-leaf, and nodes without them are marked leaf.
            if (ypd.get("children") != null) {
                List<Map<String, Object>> child = this.creatCode((List) ypd.get("children"), ypd.get("structCode").toString(), ypd.get("innerCode").toString());
                ypd.put("children", child);
                ypd.put("leafFlag",false);
            } else {
                ypd.put("leafFlag",true);
            }
        }
        return list;
    }
}
