/*
 * Accepts uploaded .ydbx archives over HTTP, reads each one as a ZIP, and builds a
 * ConstructionProject tree from the XML files inside it. The endpoint checks the extension and
 * calls processYdbxAsZip, which finds the root Projects.xml entry and passes its stream to
 * parseProjectsXml. That method fills the project attributes and, through parseProjectfee and
 * parseSectionalWorks, the SectionalWorks and UnitWorks lists. collectRequiredFiles then finds the
 * archive entry named by each UnitWorks RelFileName and attaches the SummaryItemInfo list built by
 * parseSummaryItemInfo. The upload's byte array is the shared state: it is reopened as a fresh
 * ZipInputStream for each lookup, because that stream only reads forward.
 */
package com.lorlalio.business.cost.controller;

import com.lorlalio.business.cost.bean.xml.ConstructionProject;
import com.lorlalio.business.cost.bean.xml.DivisionalWorkInfo;
import com.lorlalio.business.cost.bean.xml.ExtraItem;
import com.lorlalio.business.cost.bean.xml.ListProjectInfo;
import com.lorlalio.business.cost.bean.xml.Projectfee;
import com.lorlalio.business.cost.bean.xml.SectionalWorks;
import com.lorlalio.business.cost.bean.xml.StatutoryFeesItem;
import com.lorlalio.business.cost.bean.xml.SummaryItemInfo;
import com.lorlalio.business.cost.bean.xml.TaxItem;
import com.lorlalio.business.cost.bean.xml.UnitWorks;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Spring MVC controller whose handlers sit under the ydbx path. Its parsing helpers are static and
 * hold no state, so they can also be called without a controller instance.
 */
@Controller
@RequestMapping("ydbx")
public class YdbxController {

    /**
     * Logger bound to the runtime class. It is used only to record the exception when an uploaded
     * archive fails to parse.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * POST ydbx/excelImportZip validates and parses every file in the multipart request and
     * answers with a CommonResponse. The parsed projects are neither kept nor returned. The answer
     * only reports whether each file was a .ydbx archive with a readable Projects.xml.
     */
    @RequestMapping(value = "/excelImportZip", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> excelImportZip(HttpServletRequest request) {
        // The cast requires a multipart request. It sits outside the try block, so a plain request
        // raises a ClassCastException that this method does not catch.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        MultipartFile mf = null;
        // Files are handled in the map's iteration order. The first failure returns at once, so
        // later files are never checked, while earlier files have already been parsed.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = FileUtils.getFileExt(originalFileName, false);
            // The extension returned by FileUtils is compared with ydbx ignoring case, so YDBX
            // also passes. Any other extension ends the request with an error before any parsing
            // starts.
            if (!"ydbx".equalsIgnoreCase(extName)) {
                return CommonResponse.error("请上传.ydbx文件");
            }
            // 处理.ydbx文件
            try {
                // A null project means the archive was read to its end without an entry named
                // exactly Projects.xml. That case gets its own error message instead of going
                // through the exception path.
                if (processYdbxAsZip(mf) == null) {
                    return CommonResponse.error("文件处理失败：未找到Projects.xml");
                }
            } catch (Exception e) {
                // Failures from reading the ZIP, parsing the XML, or a missing element in the
                // parsers all end up here. The exception's message text is appended to the error
                // response.
                logger.error("处理.ydbx文件失败", e);
                return CommonResponse.error("文件处理失败：" + e.getMessage());
            }
        }
        // Reached only after every uploaded file passed both checks, or at once when the request
        // carries no files at all.
        return CommonResponse.success("导入成功");
    }

    /**
     * Reads the whole upload into memory, walks the ZIP entries in order, and parses the first
     * entry whose full name equals Projects.xml, case-sensitively. An entry stored under a folder,
     * such as data/Projects.xml, does not match. The bytes are kept because collectRequiredFiles
     * reopens the same archive from them. Returns null when no entry matches, and passes on any
     * I/O or XML exception.
     */
    public static ConstructionProject processYdbxAsZip(MultipartFile file) throws Exception {
        ConstructionProject project = null;

        // 将 MultipartFile 转换为字节数组
        byte[] fileBytes = file.getBytes();

        // 使用 ZipInputStream 直接读取内存中的字节数组
        try (ByteArrayInputStream bais = new ByteArrayInputStream(fileBytes);
             ZipInputStream zis = new ZipInputStream(bais)) {

            ZipEntry entry;
            // 遍历压缩包中的条目
            while ((entry = zis.getNextEntry()) != null) {
                // 查找并解析 Projects.xml
                if ("Projects.xml".equals(entry.getName())) {
                    // The ZipInputStream is positioned at this entry and reports end of data where
                    // the entry ends, so the parser sees only the bytes of Projects.xml.
                    project = parseProjectsXml(zis);

                    // 处理关联的文件
                    collectRequiredFiles(project, fileBytes);

                    // Only the first Projects.xml is used; a later entry with the same name is
                    // ignored. The unit files were resolved just above from the saved bytes, not
                    // from this stream, so leaving the loop here skips nothing they need.
                    break;
                }
            }
        }

        return project;
    }

    /**
     * Fills in the summary data of each UnitWorks in place. For every unit it opens a new
     * ZipInputStream over the saved bytes and scans from the first entry, because a ZipInputStream
     * cannot seek back. With three unit works, the archive is walked up to three times. A unit
     * whose RelFileName matches no entry keeps its summary items unset. A null Projectfee,
     * SectionalWorks list or UnitWorks list makes the method skip that level quietly.
     */
    public static void collectRequiredFiles(ConstructionProject project, byte[] fileBytes) throws Exception {
        if (project.getProjectfee() != null && project.getProjectfee().getSectionalWorks() != null) {
            List<SectionalWorks> sectionalWorksList = project.getProjectfee().getSectionalWorks();
            for (SectionalWorks sectionalWorks : sectionalWorksList) {
                if (sectionalWorks.getUnitWorks() != null) {
                    List<UnitWorks> unitWorksList = sectionalWorks.getUnitWorks();
                    for (UnitWorks unitWork : unitWorksList) {
                        // 获取 RelFileName 对应的单位工程文件名
                        String relFileName = unitWork.getRelFileName();
                        // 提取压缩包中对应的文件
                        try (ByteArrayInputStream bais = new ByteArrayInputStream(fileBytes);
                             ZipInputStream zis = new ZipInputStream(bais)) {
                            ZipEntry entry;
                            while ((entry = zis.getNextEntry()) != null) {
                                // Exact, case-sensitive comparison with the full entry path. The
                                // call is made on relFileName, so a UnitWorks without a
                                // RelFileName attribute raises a NullPointerException here.
                                if (relFileName.equals(entry.getName())) {
                                    // Parses the unit file directly from the ZIP stream, which
                                    // stops at the end of the current entry.
                                    List<SummaryItemInfo> summaryItemInfos = parseSummaryItemInfo(zis);
                                    unitWork.setSummaryItemInfos(summaryItemInfos);
                                    // Only the first entry with that name is used; a duplicate
                                    // later in the archive is ignored.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one SummaryItemInfo for each SummaryItem child of the root Summary element, in
     * document order. Each item gets the detail table its OrdCode selects, always looked up from
     * the root: 1 takes BillTable, 2 PreliminariesTable, 3 ExtraTable, 4 StatutoryFees and 6
     * TaxTable. Items with OrdCode 5 or 7 keep only their own attributes. An item with any other
     * OrdCode, or none, is left out of the result, so summary codes 1, 5 and 8 yield a list of two
     * items.
     */
    public static List<SummaryItemInfo> parseSummaryItemInfo(InputStream inputStream) throws Exception {
        SAXReader reader = new SAXReader();
        // 禁止解析外部实体
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // With external DTD loading off, a DOCTYPE that names an outside DTD file is skipped
        // instead of fetched. If the underlying parser does not know one of these feature names,
        // setFeature throws and the unit file is never read.
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document document = reader.read(inputStream);
        Element rootElement = document.getRootElement();

        // The Summary element must exist. When it is absent this is null, the next line throws a
        // NullPointerException, and the whole upload fails.
        Element Summary = rootElement.element("Summary");
        List<SummaryItemInfo> summaryItemInfos = new ArrayList<>();
        List<Element> elements = Summary.elements("SummaryItem");
        if (ListUtil.isNotEmpty(elements)) {
            for (Element e : elements) {
                // Every attribute is copied as its raw string; a missing attribute comes back from
                // dom4j as null.
                SummaryItemInfo summaryItemInfo = new SummaryItemInfo();
                summaryItemInfo.setOrdCode(e.attributeValue("OrdCode"));
                summaryItemInfo.setName(e.attributeValue("Name"));
                summaryItemInfo.setCalcVariable(e.attributeValue("CalcVariable"));
                summaryItemInfo.setCalcBasis(e.attributeValue("CalcBasis"));
                summaryItemInfo.setKindCode(e.attributeValue("KindCode"));
                summaryItemInfo.setFormula(e.attributeValue("Formula"));
                summaryItemInfo.setQfjs(e.attributeValue("Qfjs"));
                summaryItemInfo.setRate(e.attributeValue("Rate"));
                summaryItemInfo.setTotal(e.attributeValue("Total"));
                summaryItemInfo.setRemark(e.attributeValue("Remark"));
                // The detail tables are looked up from the root, not from the summary item. So two
                // summary items with the same OrdCode each get their own full copy of the same
                // table.
                if ("1".equals(e.attributeValue("OrdCode"))) {
                    // BillTable must be present whenever an OrdCode 1 item exists, because its
                    // children are read without a null check.
                    Element BillTable = rootElement.element("BillTable");
                    List<DivisionalWorkInfo> billTablesList = new ArrayList<>();
                    // Each direct DivisionalWorks child becomes one DivisionalWorkInfo holding its
                    // direct ListProjects children; deeper nesting is not read.
                    List<Element> billTableElements = BillTable.elements("DivisionalWorks");
                    if (ListUtil.isNotEmpty(billTableElements)) {
                        for (Element billTableElement : billTableElements) {
                            DivisionalWorkInfo divisionalWorkInfo = new DivisionalWorkInfo();
                            divisionalWorkInfo.setName(billTableElement.attributeValue("Name"));
                            divisionalWorkInfo.setCode(billTableElement.attributeValue("Code"));
                            divisionalWorkInfo.setAttr(billTableElement.attributeValue("Attr"));
                            divisionalWorkInfo.setUnit(billTableElement.attributeValue("Unit"));
                            divisionalWorkInfo.setQuantity(billTableElement.attributeValue("Quantity"));
                            divisionalWorkInfo.setTotal(billTableElement.attributeValue("Total"));
                            divisionalWorkInfo.setTotalCode(billTableElement.attributeValue("TotalCode"));
                            divisionalWorkInfo.setRemark(billTableElement.attributeValue("Remark"));
                            divisionalWorkInfo.setZgj(billTableElement.attributeValue("Zgj"));
                            List<ListProjectInfo> listProjects = new ArrayList<>();
                            List<Element> listProjectElements = billTableElement.elements("ListProjects");
                            if (ListUtil.isNotEmpty(listProjectElements)) {
                                for (Element listProjectElement : listProjectElements) {
                                    ListProjectInfo listProjectInfo = new ListProjectInfo();
                                    listProjectInfo.setCode(listProjectElement.attributeValue("Code"));
                                    listProjectInfo.setName(listProjectElement.attributeValue("Name"));
                                    listProjectInfo.setAttr(listProjectElement.attributeValue("Attr"));
                                    listProjectInfo.setContent(listProjectElement.attributeValue("Content"));
                                    listProjectInfo.setUnit(listProjectElement.attributeValue("Unit"));
                                    listProjectInfo.setQuantity(listProjectElement.attributeValue("Quantity"));
                                    listProjectInfo.setPrice(listProjectElement.attributeValue("Price"));
                                    listProjectInfo.setCalcType(listProjectElement.attributeValue("CalcType"));
                                    listProjectInfo.setCalcBasis(listProjectElement.attributeValue("CalcBasis"));
                                    listProjectInfo.setFormula(listProjectElement.attributeValue("Formula"));
                                    listProjectInfo.setRate(listProjectElement.attributeValue("Rate"));
                                    listProjectInfo.setTotal(listProjectElement.attributeValue("Total"));
                                    listProjectInfo.setMajor(listProjectElement.attributeValue("Major"));
                                    listProjectInfo.setTotalCode(listProjectElement.attributeValue("TotalCode"));
                                    listProjectInfo.setSpecialty(listProjectElement.attributeValue("Specialty"));
                                    listProjectInfo.setListingIdentity(listProjectElement.attributeValue("ListingIdentity"));
                                    listProjectInfo.setRemark(listProjectElement.attributeValue("Remark"));
                                    listProjects.add(listProjectInfo);
                                }
                                // This setter runs only when the division has ListProjects rows,
                                // so a division without rows keeps whatever value the bean starts
                                // with.
                                divisionalWorkInfo.setListProjects(listProjects);
                            }
                            billTablesList.add(divisionalWorkInfo);
                        }
                        // As with the rows, billTables is set only when DivisionalWorks elements
                        // were found.
                        summaryItemInfo.setBillTables(billTablesList);
                    }
                    // An OrdCode 1 item is added whether or not any bill rows were found.
                    summaryItemInfos.add(summaryItemInfo);
                } else if ("2".equals(e.attributeValue("OrdCode"))) {
                    // PreliminariesTable must exist for an OrdCode 2 item, because element is
                    // called on it directly. Its two sub-tables are optional, and each one is
                    // handled only if present.
                    Element PreliminariesByTotal = rootElement.element("PreliminariesTable").element("PreliminariesByTotal");
                    Element PreliminariesByPrice = rootElement.element("PreliminariesTable").element("PreliminariesByPrice");
                    if (PreliminariesByTotal != null) {
                        List<Element> ListProjects = PreliminariesByTotal.elements("ListProjects");
                        List<ListProjectInfo> listProjects = new ArrayList<>();
                        if (ListUtil.isNotEmpty(ListProjects)) {
                            for (Element listProjectElement : ListProjects) {
                                ListProjectInfo listProjectInfo = new ListProjectInfo();
                                listProjectInfo.setCode(listProjectElement.attributeValue("Code"));
                                listProjectInfo.setName(listProjectElement.attributeValue("Name"));
                                listProjectInfo.setAttr(listProjectElement.attributeValue("Attr"));
                                listProjectInfo.setContent(listProjectElement.attributeValue("Content"));
                                listProjectInfo.setUnit(listProjectElement.attributeValue("Unit"));
                                listProjectInfo.setQuantity(listProjectElement.attributeValue("Quantity"));
                                listProjectInfo.setPrice(listProjectElement.attributeValue("Price"));
                                listProjectInfo.setCalcType(listProjectElement.attributeValue("CalcType"));
                                listProjectInfo.setCalcBasis(listProjectElement.attributeValue("CalcBasis"));
                                listProjectInfo.setFormula(listProjectElement.attributeValue("Formula"));
                                listProjectInfo.setRate(listProjectElement.attributeValue("Rate"));
                                listProjectInfo.setTotal(listProjectElement.attributeValue("Total"));
                                listProjectInfo.setMajor(listProjectElement.attributeValue("Major"));
                                listProjectInfo.setTotalCode(listProjectElement.attributeValue("TotalCode"));
                                listProjectInfo.setSpecialty(listProjectElement.attributeValue("Specialty"));
                                listProjectInfo.setListingIdentity(listProjectElement.attributeValue("ListingIdentity"));
                                listProjectInfo.setRemark(listProjectElement.attributeValue("Remark"));
                                listProjects.add(listProjectInfo);
                            }
                        }
                        // element returns only the first DivisionalWorks child, so at most one
                        // group header is read. Its row copies only Code, Name, Attr, Unit and
                        // Remark, and it is appended after the direct ListProjects rows. For
                        // example, two direct rows plus a group with three rows give a list of
                        // three entries, and the last entry holds three inner entries.
                        Element element = PreliminariesByTotal.element("DivisionalWorks");
                        if (element != null) {
                            ListProjectInfo listProjectInfo = new ListProjectInfo();
                            listProjectInfo.setCode(element.attributeValue("Code"));
                            listProjectInfo.setName(element.attributeValue("Name"));
                            listProjectInfo.setAttr(element.attributeValue("Attr"));
                            listProjectInfo.setUnit(element.attributeValue("Unit"));
                            listProjectInfo.setRemark(element.attributeValue("Remark"));
                            listProjects.add(listProjectInfo);
                            // The group's own rows are kept as inner rows of the header entry.
                            // They copy the full set of row attributes, unlike the header itself.
                            List<Element> innerListProjects = element.elements("ListProjects");
                            if (ListUtil.isNotEmpty(innerListProjects)) {
                                List<ListProjectInfo> innerListProjectList = new ArrayList<>();
                                for (Element listProjectElement : innerListProjects) {
                                    ListProjectInfo innerListProjectInfo = new ListProjectInfo();
                                    innerListProjectInfo.setCode(listProjectElement.attributeValue("Code"));
                                    innerListProjectInfo.setName(listProjectElement.attributeValue("Name"));
                                    innerListProjectInfo.setAttr(listProjectElement.attributeValue("Attr"));
                                    innerListProjectInfo.setContent(listProjectElement.attributeValue("Content"));
                                    innerListProjectInfo.setUnit(listProjectElement.attributeValue("Unit"));
                                    innerListProjectInfo.setQuantity(listProjectElement.attributeValue("Quantity"));
                                    innerListProjectInfo.setPrice(listProjectElement.attributeValue("Price"));
                                    innerListProjectInfo.setCalcType(listProjectElement.attributeValue("CalcType"));
                                    innerListProjectInfo.setCalcBasis(listProjectElement.attributeValue("CalcBasis"));
                                    innerListProjectInfo.setFormula(listProjectElement.attributeValue("Formula"));
                                    innerListProjectInfo.setRate(listProjectElement.attributeValue("Rate"));
                                    innerListProjectInfo.setTotal(listProjectElement.attributeValue("Total"));
                                    innerListProjectInfo.setMajor(listProjectElement.attributeValue("Major"));
                                    innerListProjectInfo.setTotalCode(listProjectElement.attributeValue("TotalCode"));
                                    innerListProjectInfo.setSpecialty(listProjectElement.attributeValue("Specialty"));
                                    innerListProjectInfo.setListingIdentity(listProjectElement.attributeValue("ListingIdentity"));
                                    innerListProjectInfo.setRemark(listProjectElement.attributeValue("Remark"));
                                    innerListProjectList.add(innerListProjectInfo);
                                }
                                listProjectInfo.setInnerListProjectInfos(innerListProjectList);
                            }

                        }
                        // Set even when the list is empty, unlike the bill table lists, as long as
                        // PreliminariesByTotal exists.
                        summaryItemInfo.setPreliminariesByTotal(listProjects);
                    }
                    if (PreliminariesByPrice != null) {
                        // PreliminariesByPrice is read flat: only its direct ListProjects rows are
                        // taken, and any DivisionalWorks inside it is ignored.
                        List<Element> ListProjects = PreliminariesByPrice.elements("ListProjects");
                        List<ListProjectInfo> listProjects = new ArrayList<>();
                        if (ListUtil.isNotEmpty(ListProjects)) {
                            for (Element listProjectElement : ListProjects) {
                                ListProjectInfo listProjectInfo = new ListProjectInfo();
                                listProjectInfo.setCode(listProjectElement.attributeValue("Code"));
                                listProjectInfo.setName(listProjectElement.attributeValue("Name"));
                                listProjectInfo.setAttr(listProjectElement.attributeValue("Attr"));
                                listProjectInfo.setContent(listProjectElement.attributeValue("Content"));
                                listProjectInfo.setUnit(listProjectElement.attributeValue("Unit"));
                                listProjectInfo.setQuantity(listProjectElement.attributeValue("Quantity"));
                                listProjectInfo.setPrice(listProjectElement.attributeValue("Price"));
                                listProjectInfo.setCalcType(listProjectElement.attributeValue("CalcType"));
                                listProjectInfo.setCalcBasis(listProjectElement.attributeValue("CalcBasis"));
                                listProjectInfo.setFormula(listProjectElement.attributeValue("Formula"));
                                listProjectInfo.setRate(listProjectElement.attributeValue("Rate"));
                                listProjectInfo.setTotal(listProjectElement.attributeValue("Total"));
                                listProjectInfo.setMajor(listProjectElement.attributeValue("Major"));
                                listProjectInfo.setTotalCode(listProjectElement.attributeValue("TotalCode"));
                                listProjectInfo.setSpecialty(listProjectElement.attributeValue("Specialty"));
                                listProjectInfo.setListingIdentity(listProjectElement.attributeValue("ListingIdentity"));
                                listProjectInfo.setRemark(listProjectElement.attributeValue("Remark"));
                                listProjects.add(listProjectInfo);
                            }
                        }
                        summaryItemInfo.setPreliminariesByPrice(listProjects);
                    }
                    summaryItemInfos.add(summaryItemInfo);
                } else if ("3".equals(e.attributeValue("OrdCode"))) {
                    // ExtraTable is optional. Without it, the item is still added, just with no
                    // extra list set.
                    Element ExtraTable = rootElement.element("ExtraTable");
                    if (ExtraTable != null) {
                        List<Element> ExtraItems = ExtraTable.elements("ExtraItem");
                        List<ExtraItem> extraItems = new ArrayList<>();
                        if (ListUtil.isNotEmpty(ExtraItems)) {
                            for (Element element : ExtraItems) {
                                ExtraItem extraItem = new ExtraItem();
                                extraItem.setName(element.attributeValue("Name"));
                                extraItem.setCode(element.attributeValue("Code"));
                                extraItem.setCalcVariable(element.attributeValue("CalcVariable"));
                                extraItem.setCalcBasis(element.attributeValue("CalcBasis"));
                                extraItem.setUnit(element.attributeValue("Unit"));
                                extraItem.setQuantity(element.attributeValue("Quantity"));
                                extraItem.setPrice(element.attributeValue("Price"));
                                extraItem.setFormula(element.attributeValue("Formula"));
                                extraItem.setRate(element.attributeValue("Rate"));
                                extraItem.setTotal(element.attributeValue("Total"));
                                extraItem.setKind(element.attributeValue("Kind"));
                                extraItem.setXmlb(element.attributeValue("Xmlb"));
                                extraItem.setRemark(element.attributeValue("Remark"));
                                extraItems.add(extraItem);
                            }
                        }
                        // Set whenever ExtraTable exists, even when it has no ExtraItem children.
                        summaryItemInfo.setExtraTables(extraItems);
                    }
                    summaryItemInfos.add(summaryItemInfo);
                } else if ("4".equals(e.attributeValue("OrdCode"))) {
                    // Only the first StatutoryFeesItem under StatutoryFees is read. Both elements
                    // must exist, because their attributes are read with no null check.
                    Element element = rootElement.element("StatutoryFees").element("StatutoryFeesItem");
                    StatutoryFeesItem statutoryFeesItem = new StatutoryFeesItem();
                    statutoryFeesItem.setOrdCode(element.attributeValue("OrdCode"));
                    statutoryFeesItem.setCalcVariable(element.attributeValue("CalcVariable"));
                    statutoryFeesItem.setName(element.attributeValue("Name"));
                    statutoryFeesItem.setCalcBasis(element.attributeValue("CalcBasis"));
                    statutoryFeesItem.setKindCode(element.attributeValue("KindCode"));
                    statutoryFeesItem.setFormula(element.attributeValue("Formula"));
                    statutoryFeesItem.setRate(element.attributeValue("Rate"));
                    statutoryFeesItem.setTotal(element.attributeValue("Total"));
                    statutoryFeesItem.setRemark(element.attributeValue("Remark"));
                    summaryItemInfo.setStatutoryFeesItem(statutoryFeesItem);
                    summaryItemInfos.add(summaryItemInfo);
                } else if ("6".equals(e.attributeValue("OrdCode"))) {
                    // Same pattern for tax: the first TaxItem under TaxTable is read, and both
                    // elements must be present for an OrdCode 6 item.
                    Element element = rootElement.element("TaxTable").element("TaxItem");
                    TaxItem taxItem = new TaxItem();
                    taxItem.setOrdCode(element.attributeValue("OrdCode"));
                    taxItem.setCalcVariable(element.attributeValue("CalcVariable"));
                    taxItem.setName(element.attributeValue("Name"));
                    taxItem.setCalcBasis(element.attributeValue("CalcBasis"));
                    taxItem.setKindCode(element.attributeValue("KindCode"));
                    taxItem.setFormula(element.attributeValue("Formula"));
                    taxItem.setRate(element.attributeValue("Rate"));
                    taxItem.setTotal(element.attributeValue("Total"));
                    taxItem.setRemark(element.attributeValue("Remark"));
                    summaryItemInfo.setTaxItem(taxItem);
                    summaryItemInfos.add(summaryItemInfo);
                } else if ("5".equals(e.attributeValue("OrdCode")) || "7".equals(e.attributeValue("OrdCode"))) {
                    summaryItemInfos.add(summaryItemInfo);
                }
            }
        }
        // Empty when Summary has no SummaryItem children or when none of them has a recognised
        // OrdCode.
        return summaryItemInfos;
    }

    /**
     * Parses Projects.xml into a ConstructionProject. The root element's attributes go straight
     * onto the project, and the first Projectfee child, if present, is parsed by parseProjectfee.
     * Unit file contents are not read here; collectRequiredFiles adds them afterwards. Missing
     * attributes come back from dom4j as null, so any of these fields may be null.
     */
    public static ConstructionProject parseProjectsXml(InputStream inputStream) throws Exception {
        SAXReader reader = new SAXReader();
        // 禁止解析外部实体
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Uses the same parser settings as parseSummaryItemInfo, so Projects.xml and the unit
        // files are read under the same rules.
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document document = reader.read(inputStream);
        Element rootElement = document.getRootElement();

        // 创建ConstructionProject对象
        ConstructionProject project = new ConstructionProject();
        project.setNumber(rootElement.attributeValue("Number"));
        project.setName(rootElement.attributeValue("Name"));
        project.setSegment(rootElement.attributeValue("Segment"));
        project.setProjectAdress(rootElement.attributeValue("ProjectAdress"));
        project.setFileKind(rootElement.attributeValue("FileKind"));
        project.setStandardName(rootElement.attributeValue("StandardName"));
        project.setScale(rootElement.attributeValue("Scale"));
        project.setExplains(rootElement.attributeValue("Explains"));
        project.setVersion(rootElement.attributeValue("Version"));

        //处理 Projectfee
        Element projectfeeElement = rootElement.element("Projectfee");
        // Without a Projectfee element the project has no fee tree. collectRequiredFiles then
        // skips it and attaches nothing.
        if (projectfeeElement != null) {
            Projectfee projectfee = parseProjectfee(projectfeeElement);
            project.setProjectfee(projectfee);
        }
        return project;
    }

    // 解析 Projectfee
    public static Projectfee parseProjectfee(Element projectfeeElement) {
        // Copies the fee attributes and turns each direct SectionalWorks child into a
        // SectionalWorks bean, keeping document order.
        Projectfee projectfee = new Projectfee();
        projectfee.setName(projectfeeElement.attributeValue("Name"));
        projectfee.setTotal(projectfeeElement.attributeValue("Total"));
        projectfee.setSoftNum(projectfeeElement.attributeValue("SoftNum"));
        projectfee.setScale(projectfeeElement.attributeValue("Scale"));
        projectfee.setRemark(projectfeeElement.attributeValue("Remark"));

        // 处理 SectionalWorks
        // 确保 SectionalWorks 被解析为 List
        List<Element> sectionalWorksElements = projectfeeElement.elements("SectionalWorks");
        List<SectionalWorks> sectionalWorksList = new ArrayList<>();

        for (Element sectionalWorksElement : sectionalWorksElements) {
            SectionalWorks sectionalWorks = parseSectionalWorks(sectionalWorksElement);
            sectionalWorksList.add(sectionalWorks);
        }

        // The list is set even when it is empty. So collectRequiredFiles sees an empty list rather
        // than null for a Projectfee with no SectionalWorks.
        projectfee.setSectionalWorks(sectionalWorksList);

        return projectfee;
    }

    // 解析单个 SectionalWorks
    public static SectionalWorks parseSectionalWorks(Element sectionalWorksElement) {
        // Maps one SectionalWorks element and its direct UnitWorks children into beans. Nothing
        // from the unit files is read at this stage.
        SectionalWorks sectionalWorks = new SectionalWorks();
        sectionalWorks.setName(sectionalWorksElement.attributeValue("Name"));
        sectionalWorks.setTotal(sectionalWorksElement.attributeValue("Total"));
        sectionalWorks.setScale(sectionalWorksElement.attributeValue("Scale"));
        sectionalWorks.setSegment(sectionalWorksElement.attributeValue("Segment"));
        sectionalWorks.setRatios(sectionalWorksElement.attributeValue("Ratios"));
        sectionalWorks.setRemark(sectionalWorksElement.attributeValue("Remark"));

         // 处理 UnitWorks
         List<Element> unitWorksElements = sectionalWorksElement.elements("UnitWorks");
         List<UnitWorks> unitWorksList = new ArrayList<>();

         for (Element unitWorksElement : unitWorksElements) {
             UnitWorks unitWorks = new UnitWorks();
             // This value must equal a ZIP entry path exactly for that unit's summary to be loaded
             // later by collectRequiredFiles.
             unitWorks.setRelFileName(unitWorksElement.attributeValue("RelFileName"));
             unitWorks.setNumber(unitWorksElement.attributeValue("Number"));
             unitWorks.setName(unitWorksElement.attributeValue("Name"));
             unitWorks.setSoftNum(unitWorksElement.attributeValue("SoftNum"));
             unitWorks.setTotal(unitWorksElement.attributeValue("Total"));
             unitWorks.setSpecialty(unitWorksElement.attributeValue("Specialty"));
             unitWorks.setPurposes(unitWorksElement.attributeValue("Purposes"));
             unitWorks.setScale(unitWorksElement.attributeValue("Scale"));
             unitWorks.setValuationMethod(unitWorksElement.attributeValue("ValuationMethod"));
             unitWorks.setTaxModel(unitWorksElement.attributeValue("TaxModel"));
             unitWorks.setListingIdentity(unitWorksElement.attributeValue("ListingIdentity"));
             unitWorks.setNormIdentity(unitWorksElement.attributeValue("NormIdentity"));
             unitWorks.setRemark(unitWorksElement.attributeValue("Remark"));

             unitWorksList.add(unitWorks);
         }
         // Set even when there are no UnitWorks children, which gives collectRequiredFiles an
         // empty list instead of null.
         sectionalWorks.setUnitWorks(unitWorksList);

        return sectionalWorks;
    }
}
