/*
 * Holds the relative request paths for a set of remote open API operations, one string constant
 * per operation, grouped by business object such as vouchers, staff, departments, organizations,
 * vendors, products, customers, sales and purchase documents, currencies, banks, tax rates, tax
 * invoices and to-do items. The class has no methods and no mutable state, so other code reads a
 * constant and sends it with its own host, credentials and body. Each path begins with a slash and
 * has no scheme, host or query string, so it must be appended to a base address before use. Most
 * paths follow the shape /yonbip/module/resource/action; VENDOR_DETAIL, for example, splits into
 * yonbip, digitalModel, vendor and detail. Several resources break that shape, so copy each path
 * exactly rather than rebuild it from parts, and note that some path strings appear under two
 * different constant names.
 */
package com.lorlalio.business.yonyou.api;

/**
 * Every field is a public static final String set from a literal, which makes it a compile-time
 * constant. The Java compiler copies the value into each class that reads it, so after a path
 * changes every calling class must be recompiled, or it keeps sending the old string. No
 * constructor is declared, so the default one exists, but an instance adds nothing because all
 * fields are static.
 */
public class OpenApiURL {
    //凭证推送接口
    public final static String ADD_VOUCHER = "/yonbip/fi/ficloud/openapi/voucher/addVoucher"; //新增凭证
    /**
     * The query path shares the ficloud/openapi/voucher prefix with ADD_VOUCHER just above, so a
     * change to that prefix has to be made in both constants.
     */
    public final static String QUERY_VOUCHERS = "/yonbip/fi/ficloud/openapi/voucher/queryVouchers"; //查询凭证
    /**
     * Unlike the add and query paths, deletion sits directly under /yonbip/fi/voucher without the
     * ficloud/openapi segments, so it does not change if that shared prefix is edited.
     */
    public final static String DEL_VOUCHER = "/yonbip/fi/voucher/del"; //删除凭证
    //人员信息接口
    public final static String STAFF_DETAIL = "/yonbip/digitalModel/staff/detail"; //详情
    /**
     * The list, save, unstop, stop and batch save paths all live under digitalModel/staff, and
     * only the final action segment differs between them.
     */
    public final static String STAFF_LIST = "/yonbip/digitalModel/staff/list"; //列表
    /**
     * Saves a single record; STAFF_BATCHSAVE further down targets batchSave under the same
     * resource and takes several records per request.
     */
    public final static String STAFF_SAVE = "/yonbip/digitalModel/staff/save"; //保存
    /**
     * unstop is the enable action here, the counterpart of STAFF_STOP below; organizations,
     * product templates and settlement methods use the same unstop naming.
     */
    public final static String STAFF_UNSTOP = "/yonbip/digitalModel/staff/unstop"; //启用
    /**
     * Binding a login user to a staff record by staff code uses a path directly under
     * digitalModel, without the staff segment that the other staff paths carry.
     */
    public final static String STAFF_BIND_USER = "/yonbip/digitalModel/bindStaffUserByStaffCode"; //登录用户绑定员工信息
    /**
     * Lookup by user id goes to the separate staffQry resource and its getStaff action, not to
     * staff/detail.
     */
    public final static String STAFF_FIND_BY_USERID = "/yonbip/digitalModel/staffQry/getStaff"; //根据id获取员工信息
    /**
     * This string is identical to ATTREXT_SAVE in the custom item group. The two constants are
     * separate fields, so editing one leaves the other unchanged.
     */
    public final static String ATTR_EXT_SAVE = "/yonbip/digitalModel/attrext/save"; //添加自定义项
    /**
     * Disable counterpart of STAFF_UNSTOP; both actions work on the same staff resource.
     */
    public final static String STAFF_STOP = "/yonbip/digitalModel/staff/stop"; //停用
    public final static String STAFF_BATCHSAVE = "/yonbip/digitalModel/staff/batchSave"; //批量保存
    /**
     * The three staff type paths point at the psnlcatg resource, not at staff. Their save shares
     * the trailing comment of the plain staff save, so the resource segment is the only thing that
     * tells them apart.
     */
    public final static String STAFF_TYPE_SAVE = "/yonbip/digitalModel/psnlcatg/save"; //保存
    /**
     * Staff types are read with a tree action rather than list, like department, vendor class and
     * customer type lookups, which also return tree-shaped data through their own tree paths.
     */
    public final static String STAFF_TYPE_TREE = "/yonbip/digitalModel/psnlcatg/tree"; //树形结构
    public final static String STAFF_TYPE_DETAIL = "/yonbip/digitalModel/psnlcatg/detail"; //详情
    //部门信息接口
    public final static String DEPT_SAVE = "/yonbip/digitalModel/admindept/save";//保存
    /**
     * Department save, tree, detail and saveDto all sit under admindept. This tree action ends in
     * plain tree, whereas the organization tree below ends in querytree.
     */
    public final static String DEPT_QUERY_TREE = "/yonbip/digitalModel/admindept/tree";//部门树形结构
    public final static String DEPT_DETAIL = "/yonbip/digitalModel/admindept/detail"; //详情
    /**
     * The department list is served from basedoc/dept rather than admindept, so it does not follow
     * the prefix of its neighbours.
     */
    public final static String DEPT_QUERY_LIST =  "/yonbip/digitalModel/basedoc/dept/list";
    /**
     * saveDto is a second save action on the same admindept resource as DEPT_SAVE; the two paths
     * differ only in the last segment.
     */
    public final static String DEPT_SAVEDTO = "/yonbip/digitalModel/admindept/saveDto"; //保存
    //组织信息接口
    public final static String ORG_SAVE = "/yonbip/digitalModel/orgunit/save";//保存
    public final static String ORG_UNSTOP = "/yonbip/digitalModel/orgunit/unstop";//启用
    /**
     * The organization tree uses the action querytree, not tree as in the department and
     * classification groups.
     */
    public final static String ORG_QUERY_TREE = "/yonbip/digitalModel/orgunit/querytree";//查询树形结构
    public final static String ORG_DETAIL = "/yonbip/digitalModel/orgunit/detail"; //详情
    public final static String ORG_STOP = "/yonbip/digitalModel/orgunit/stop"; //停用
    /**
     * Organization authorization lookups are spread across three delegate resources:
     * accountdelegate here, then saledelegate and purchasedelegate below.
     */
    public final static String ORG_QRYDELEGATE = "/yonbip/digitalModel/accountdelegate/qrydelegate"; //业务单元授权信息
    public final static String ORG_SALEDELEGATE = "/yonbip/digitalModel/saledelegate/qrydelegate"; //销售组织授权信息
    /**
     * This path adds a sync segment after qrydelegate under purchasedelegate, so it is a longer
     * variant of a query path rather than a separate resource.
     */
    public final static String ORG_SYNC = "/yonbip/digitalModel/purchasedelegate/qrydelegate/sync"; //组织授权信息-同步版
    /**
     * Archive sync goes to OrgUnitSync/doSync, whose segments keep mixed case, and the string
     * should be copied with that casing intact.
     */
    public final static String ORG_DOSYNC = "/yonbip/digitalModel/OrgUnitSync/doSync"; //组织档案同步
    /**
     * Looks up the default purchase organization of a business unit; it shares the
     * purchasedelegate resource with ORG_SYNC.
     */
    public final static String ORG_QRYDEFAULT = "/yonbip/digitalModel/purchasedelegate/qrydefaultdelegate"; //获取业务单元的默认采购组织
    /**
     * Lookup by company id sits under accountdelegate, the same resource as ORG_QRYDELEGATE, with
     * its own last segment.
     */
    public final static String ORG_FIND_BY_ORGID = "/yonbip/digitalModel/accountdelegate/finidbyorgid"; //根据公司id查询业务单元
    //供应商档案接口
    public final static String VENDOR_SAVE = "/yonbip/digitalModel/vendor/save"; //保存
    /**
     * The vendor query uses the list action under digitalModel/vendor, next to save and detail.
     */
    public final static String VENDOR_LIST = "/yonbip/digitalModel/vendor/list"; //查询
    /**
     * Linking vendors to purchase organizations uses the addvendorsuitorg action on the vendor
     * resource.
     */
    public final static String VENDOR_ALLOT = "/yonbip/digitalModel/vendor/addvendorsuitorg"; //关联采购组织
    public final static String VENDOR_DETAIL = "/yonbip/digitalModel/vendor/detail"; //详情
    /**
     * Vendor classification has its own resource, vendorclassification, with save, tree and detail
     * actions.
     */
    public final static String VENDOR_CLASS_SAVE = "/yonbip/digitalModel/vendorclassification/save"; //保存
    public final static String VENDOR_CLASS_TREE = "/yonbip/digitalModel/vendorclassification/tree"; //树形结构
    public final static String VENDOR_CLASS_DETAIL = "/yonbip/digitalModel/vendorclassification/detail"; //详情
    //供应商银行接口
    public final static String VENDORPRO_SAVE = "/yonbip/digitalModel/vendorpro/save"; //保存
    /**
     * Deletion under vendorpro uses batchDelete with a capital D, while the product property and
     * customer deletes elsewhere use lowercase batchdelete.
     */
    public final static String VENDORPRO_DELETE = "/yonbip/digitalModel/vendorpro/batchDelete"; //删除
    public final static String VENDORPRO_LIST = "/yonbip/digitalModel/vendorpro/list"; //列表
    public final static String VENDORPRO_DETAIL = "/yonbip/digitalModel/vendorpro/detail"; //详情
    /**
     * Enable and disable on vendorpro use the enabled and disable actions, not the unstop and stop
     * pair used for staff.
     */
    public final static String VENDORPRO_ENABLE = "/yonbip/digitalModel/vendorpro/enabled"; //启用
    public final static String VENDORPRO_STOP = "/yonbip/digitalModel/vendorpro/disable"; //停用
    //计量单位接口
    public final static String UNIT_GROUP_SAVE = "/yonbip/digitalModel/bill/save"; //保存
    /**
     * A single unit is saved through unit/save, while the unit group constant just above targets
     * the generic bill/save path, which has no resource segment.
     */
    public final static String UNIT_SAVE = "/yonbip/digitalModel/unit/save"; //保存单位
    public final static String UNIT_LIST = "/yonbip/digitalModel/unit/list"; //列表
    public final static String UNIT_DETAIL = "/yonbip/digitalModel/unit/detail"; //详情
    //商品分类接口
    public final static String PRODUCT_CLASS_SAVE = "/yonbip/digitalModel/managementclass/save"; //保存
    /**
     * Although named LIST, this constant points at the managementclass tree action, so callers
     * reach the tree endpoint.
     */
    public final static String PRODUCT_CLASS_LIST = "/yonbip/digitalModel/managementclass/tree"; //树
    public final static String PRODUCT_CLASS_DETAIL = "/yonbip/digitalModel/managementclass/detail"; //详情
    //商品档案接口
    public final static String PRODUCT_SAVE = "/yonbip/digitalModel/product/save"; //保存
    public final static String PRODUCT_LIST = "/yonbip/digitalModel/product/list"; //查询
    public final static String PRODUCT_DETAIL = "/yonbip/digitalModel/product/detail"; //详情
    /**
     * Products are assigned to organizations through the assignOrg action on the product resource.
     */
    public final static String PRODUCT_ASSIGNORG = "/yonbip/digitalModel/product/assignOrg"; //分配
    /**
     * Removal goes through deleteTags rather than a plain delete action.
     */
    public final static String PRODUCT_DELETETAG = "/yonbip/digitalModel/product/deleteTags";//删除
    /**
     * Products are enabled and disabled only through the batchStart and batchStop actions; this
     * group has no single-record enable or disable path.
     */
    public final static String PRODUCT_BATCHSTART = "/yonbip/digitalModel/product/batchStart";//批量启用
    public final static String PRODUCT_BATCHSTOP = "/yonbip/digitalModel/product/batchStop";//批量停用
    //特征接口
    public final static String SPEPRO_SAVE = "/yonbip/digitalModel/spepro/save"; //保存
    /**
     * Feature values use the spepro resource with save, list and detail, the same three actions as
     * most other archive groups.
     */
    public final static String SPEPRO_LIST = "/yonbip/digitalModel/spepro/list"; //列表
    public final static String SPEPRO_DETAIL = "/yonbip/digitalModel/spepro/detail"; //详情
    //模板属性
    public final static String PRODUCTTPL_SAVE = "/yonbip/digitalModel/producttpl/save";//模板属性
    public final static String PRODUCTTPL_LIST = "/yonbip/digitalModel/producttpl/list";//列表
    public final static String PRODUCTTPL_DETAIL = "/yonbip/digitalModel/producttpl/detail";//详情
    /**
     * Delete, enable and disable for templates live under pc_producttpl, while save, list and
     * detail above use producttpl, so the two halves of this group carry different resource
     * segments.
     */
    public final static String PRODUCTTPL_DELETE = "/yonbip/digitalModel/pc_producttpl/batchdelete";//批量删除
    public final static String PRODUCTTPL_UNSTOP = "/yonbip/digitalModel/pc_producttpl/unstop";//启用
    public final static String PRODUCTTPL_STOP = "/yonbip/digitalModel/pc_producttpl/stop";//停用
    //属性值
    public final static String PRODUCTPRO_SAVE = "/yonbip/digitalModel/productpro/save";//属性值
    public final static String PRODUCTPRO_DETAIL = "/yonbip/digitalModel/productpro/detail";//详情
    public final static String PRODUCTPRO_QUERY = "/yonbip/digitalModel/productpro/query";//查询
    /**
     * productpro/batchdelete is written in lowercase, unlike VENDORPRO_DELETE.
     */
    public final static String PRODUCTPRO_BATCHDEL = "/yonbip/digitalModel/productpro/batchdelete";//批量删除
    //客户分类接口
    public final static String CUSTOMER_TYPE_SAVE = "/yonbip/digitalModel/custcategory/save"; //保存
    /**
     * Customer categories use the custcategory resource with a tree action for reading the
     * hierarchy.
     */
    public final static String CUSTOMER_TYPE_TREE = "/yonbip/digitalModel/custcategory/tree"; //树形结构
    public final static String CUSTOMER_TYPE_DETAIL = "/yonbip/digitalModel/custcategory/detail"; //详情
    //客户档案信息接口
    public final static String CUSTOMER_SAVE = "/yonbip/digitalModel/merchant/save"; //保存
    public final static String CUSTOMER_LIST = "/yonbip/digitalModel/merchant/list"; //列表
    /**
     * Customers are assigned to organizations through the batchDo action, and every customer
     * archive path uses the merchant resource, not customer.
     */
    public final static String CUSTOMER_ASSIGN_ORG = "/yonbip/digitalModel/merchant/batchDo"; //分配组织
    public final static String CUSTOMER_DETAIL = "/yonbip/digitalModel/merchant/detail"; //详情
    /**
     * Batch delete also runs on merchant, with the lowercase batchdelete action.
     */
    public final static String CUSTOMER_BATCHDEL = "/yonbip/digitalModel/merchant/batchdelete"; //批量删除
    //客户级别接口
    public final static String CUSLEVEL_SAVE = "/yonbip/digitalModel/cuslevel/save"; //保存
    /**
     * In the batch save the batch segment comes before the resource, giving batch/cuslevel/save,
     * while the single save above puts the resource first.
     */
    public final static String CUSLEVEL_BATCHSAVE = "/yonbip/digitalModel/batch/cuslevel/save"; //批量保存
    public final static String CUSLEVEL_LIST = "/yonbip/digitalModel/cuslevel/list"; //列表
    public final static String CUSLEVEL_DETAIL = "/yonbip/digitalModel/cuslevel/detail"; //详情
    //客户交易类型接口
    public final static String CUSTRADE_SAVE = "/yonbip/digitalModel/customertrade/save"; //保存
    /**
     * Customer trade types use the customertrade resource with save, tree and detail.
     */
    public final static String CUSTRADE_TREE = "/yonbip/digitalModel/customertrade/tree"; //树形结构
    public final static String CUSTRADE_DETAIL = "/yonbip/digitalModel/customertrade/detail"; //详情
    //客户属性值接口
    public final static String CUSTOMERPRO_SAVE = "/yonbip/digitalModel/customerpro/save"; //保存
    public final static String CUSTOMERPRO_LIST = "/yonbip/digitalModel/customerpro/list"; //列表
    public final static String CUSTOMERPRO_DETAIL = "/yonbip/digitalModel/customerpro/detail"; //详情
    /**
     * Batch delete for customer property values is a single joined segment,
     * customerprobatchdelete, placed under bill rather than under customerpro.
     */
    public final static String CUSTOMERPRO_BATCHDEL = "/yonbip/digitalModel/bill/customerprobatchdelete"; //批量删除
    //销售订单接口
    public final static String SALES_ORDER_SAVE = "/yonbip/sd/voucherorder/save"; //保存
    /**
     * Both sales order saves use the voucherorder resource in the sd module; this one ends in
     * singleSave.
     */
    public final static String SALES_ORDER_SINGLE_SAVE = "/yonbip/sd/voucherorder/singleSave"; //保存
    /**
     * Approval and its reversal are batch actions, batchaudit and batchunaudit.
     */
    public final static String SALES_ORDER_APPROVE = "/yonbip/sd/voucherorder/batchaudit"; //审核
    public final static String SALES_ORDER_UNAPPROVE = "/yonbip/sd/voucherorder/batchunaudit"; //取消审核
    public final static String SALES_ORDER_LIST = "/yonbip/sd/voucherorder/list"; //列表
    public final static String SALES_ORDER_DETAIL = "/yonbip/sd/voucherorder/detail"; //详情
    //销售发票
    public final static String SALES_INVOICE_LIST = "/yonbip/cpu/saleinvoice/query";//列表
    /**
     * The invoice save path is under sd/vouchersaleinvoice, while the invoice list above sits
     * under the cpu module, so the two invoice paths belong to different modules.
     */
    public final static String SALES_INVOICE_SAVE = "/yonbip/sd/vouchersaleinvoice/save"; //保存
    //应收单接口
    public final static String RECEIVE_BILL_SAVE = "/yonbip/fi/receivebill/save"; //保存
    public final static String RECEIVE_BILL_LIST = "/yonbip/fi/receivebill/list"; //查询
    /**
     * This second receivable bill query adds a v2 segment after list; RECEIVE_BILL_LIST keeps the
     * path without it.
     */
    public final static String RECEIVE_BILL_LIST2 = "/yonbip/fi/receivebill/list/v2"; //查询(新)
    public final static String RECEIVE_BILL_DETAIL = "/yonbip/fi/receivebill/detail"; //详情
    //应付单接口
    public final static String FI_OAP_SAVE = "/yonbip/fi/oap/save"; //保存
    /**
     * Payable documents sit in the fi module under the oap resource, with save, list and detail.
     */
    public final static String FI_OAP_LIST = "/yonbip/fi/oap/list"; //查询
    public final static String FI_OAP_DETAIL = "/yonbip/fi/oap/detail"; //详情
    //币种接口
    public final static String CURRENCY_LIST = "/yonbip/digitalModel/currency/list"; //列表
    public final static String CURRENCY_DETAIL = "/yonbip/digitalModel/currency/detail"; //详情
    /**
     * Time range queries use a findByTime action; the same action name appears for exchange rate
     * types, exchange rates, banks, bank branches, tax rates, agreements, project classes and cash
     * accounts.
     */
    public final static String CURRENCY_FIND_BY_TIME = "/yonbip/digitalModel/currency/findByTime"; //按时间范围查询
    public final static String CURRENCY_SAVE = "/yonbip/digitalModel/currency/save"; //保存
    /**
     * This is the generic digitalModel/bill/list path with no resource segment, the same string as
     * ACCOUNTING_LIST, so both constants reach one endpoint.
     */
    public final static String CURRENCY_QUERY = "/yonbip/digitalModel/bill/list"; //查询
    public final static String EXCHANGERATETYPE_DETAIL = "/yonbip/digitalModel/exchangeratetype/detail";//详情
    public final static String EXCHANGERATETYPE_LIST = "/yonbip/digitalModel/exchangeratetype/list";//列表
    public final static String EXCHANGERATETYPE_FIND_BY_TIME = "/yonbip/digitalModel/exchangeratetype/findByTime";//按时间范围查询
    /**
     * This exchange rate type list uses the generic uniform/bill/list path, which is separate from
     * EXCHANGERATETYPE_LIST above.
     */
    public final static String EXCHANGERATETYPE_TYPE = "/yonbip/digitalModel/uniform/bill/list";//列表
    public final static String EXCHANGERATETYPE_SAVE = "/yonbip/digitalModel/exchangeratetype/save";//保存
    /**
     * Exchange rate types use the enable and disable action names rather than unstop and stop.
     */
    public final static String EXCHANGERATETYPE_ENABLE = "/yonbip/digitalModel/exchangeratetype/enable";//启用
    public final static String EXCHANGERATETYPE_DISABLE = "/yonbip/digitalModel/exchangeratetype/disable";//停用
    public final static String EXCHANGERATETYPE_DELETE = "/yonbip/digitalModel/exchangeratetype/delete";//删除
    //汇率接口
    public final static String EXCHANGERATE_SAVE = "/yonbip/digitalModel/exchangerate/save";//保存
    public final static String EXCHANGERATE_DETAIL = "/yonbip/digitalModel/exchangerate/detail";//详情
    public final static String EXCHANGERATE_LIST = "/yonbip/digitalModel/exchangerate/list";//列表
    /**
     * Exchange rates have their own delete action next to save, detail, list and findByTime.
     */
    public final static String EXCHANGERATE_DELETE = "/yonbip/digitalModel/exchangerate/delete";//删除
    public final static String EXCHANGERATE_FIND_BY_TIME = "/yonbip/digitalModel/exchangerate/findByTime";//按时间范围查询

    //岗位档案接口
    public final static String POSITION_SAVE = "/yonbip/digitalModel/position/save"; //保存
    /**
     * Positions use the position resource with save, list and detail.
     */
    public final static String POSITION_LIST = "/yonbip/digitalModel/position/list"; //列表
    public final static String POSITION_DETAIL = "/yonbip/digitalModel/position/detail"; //详情
    //用户接口
    public final static String USER_LIST_IDS = "/yonbip/uspace/users/list_by_ids";//根据id查询用户信息
    //记账主体接口
    public final static String ACCOUNTING_LIST = "/yonbip/digitalModel/bill/list"; //列表
    //会计账簿接口
    public final static String ACCOUNT_BOOK = "/yonbip/fi/fipub/basedoc/querybd/accbook";
    //交易类型接口
    public final static String TRANS_TYPE_DETAIL = "/yonbip/digitalModel/transtype/detail";//详情
    /**
     * Transaction types use the transtype resource, and their read path is a tree.
     */
    public final static String TRANS_TYPE_SAVE = "/yonbip/digitalModel/transtype/save";//保存
    public final static String TRANS_TYPE_TREE = "/yonbip/digitalModel/transtype/tree";//树形结构

    //客户自定义档案(自定义项定义)
    public final static String CUST_DOC_LIST = "/yonbip/digitalModel/custdocdef/list";//列表
    public final static String CUST_DOC_DETAIL = "/yonbip/digitalModel/custdocdef/detail";//详情
    /**
     * Custom archive definitions are saved under custdocdef, while CUSTOMER_DOC_SAVE below saves
     * under customerdoc.
     */
    public final static String CUST_DOC_SAVE = "/yonbip/digitalModel/custdocdef/save";//保存
    //客户自定义档案（自定义项定义）
    public final static String CUSTOMER_DOC_SAVE = "/yonbip/digitalModel/customerdoc/save";//保存
    //角色接口
    public final static String ROLE_SAVE = "/yonbip/digitalModel/role/save";
    /**
     * Role constants carry no trailing comment, so their action names are the only description;
     * saveUser here differs from ROLE_SAVE only in its last segment.
     */
    public final static String ROLE_USERSAVE = "/yonbip/digitalModel/role/saveUser";
    public final static String ROLE_USERS = "/yonbip/digitalModel/role/users";
    public final static String ROLE_LIST = "/yonbip/digitalModel/role/getTenantRoles";
    /**
     * Lookup of users by role sits one level deeper, under role/auth.
     */
    public final static String ROLE_USERSBYROLE = "/yonbip/digitalModel/role/auth/usersByRole";
    public final static String ROLE_QUERY = "/yonbip/digitalModel/role/query";
    public final static String ROLE_BACTHSAVE = "/yonbip/digitalModel/role/batchSaveUser";
    public final static String ROLE_DETELETUSER = "/yonbip/digitalModel/role/delUsers";
    /**
     * Main organization permission is placed directly under digitalModel, outside the role
     * resource that the other role constants share.
     */
    public final static String ROLE_MAINORGPERMISSION = "/yonbip/digitalModel/mainOrgPermission";
    //银行类别档案接口
    public final static String BANKTYPE_SAVE = "/yonbip/digitalModel/basedocbank/save"; //保存
    /**
     * Bank types use the basedocbank resource for save, list and detail.
     */
    public final static String BANKTYPE_LIST = "/yonbip/digitalModel/basedocbank/list"; //列表
    public final static String BANKTYPE_DETAIL = "/yonbip/digitalModel/basedocbank/detail"; //详情
    /**
     * The time range lookup for bank types uses the bank resource, not basedocbank like the other
     * bank type paths.
     */
    public final static String BANKTYPE_FINDBYTIME = "/yonbip/digitalModel/bank/findByTime"; //按时间范围查询
    //银行网点接口
    public final static String BANKDOT_SAVE = "/yonbip/digitalModel/bankdot/save";//保存
    /**
     * Bank branches use the bankdot resource with save, list, detail and findByTime.
     */
    public final static String BANKDOT_LIST = "/yonbip/digitalModel/bankdot/list";//列表
    public final static String BANKDOT_DETAIL = "/yonbip/digitalModel/bankdot/detail";//详情
    public final static String BANKDOT_FINDBYTIME = "/yonbip/digitalModel/bankdot/findByTime";//按时间范围查询
    //税率档案接口
    public final static String TAXRATE_SAVE = "/yonbip/digitalModel/taxrate/save";//保存
    /**
     * Each tax rate lookup has its own action: findById, findByCode, findByTaxRate, findByList and
     * findByTime.
     */
    public final static String TAXRATE_ID = "/yonbip/digitalModel/taxrate/findById";//根据id查询
    public final static String TAXRATE_CODE = "/yonbip/digitalModel/taxrate/findByCode";//根据编码查询
    public final static String TAXRATE_NTAXRATE = "/yonbip/digitalModel/taxrate/findByTaxRate";//根据税率查询
    public final static String TAXRATE_LIST = "/yonbip/digitalModel/taxrate/findByList";//列表查询
    public final static String TAXRATE_FINDBYTIME = "/yonbip/digitalModel/taxrate/findByTime";//按时间范围查询
    public final static String TAXRATE_DELETE = "/yonbip/digitalModel/taxrate/delete";//删除
    //结算账户接口
    public final static String SETTLEACCOUNT_SAVE = "/yonbip/digitalModel/settlementaccount/save"; //保存
    //结算方式接口
    public final static String SETTLETYPE_SAVE = "/yonbip/digitalModel/settlemethod/save"; //保存
    /**
     * The batch save puts batch before settlemethod, the same shape as CUSLEVEL_BATCHSAVE.
     */
    public final static String SETTLETYPE_BATCHSAVE = "/yonbip/digitalModel/batch/settlemethod/save"; // 批量保存
    public final static String SETTLETYPE_DETAIL = "/yonbip/digitalModel/settlemethod/detail"; //详情
    public final static String SETTLETYPE_TREE = "/yonbip/digitalModel/settlemethod/tree"; //树形结构
    /**
     * Settlement methods are enabled through the unstop action.
     */
    public final static String SETTLETYPE_ENABLE = "/yonbip/digitalModel/settlemethod/unstop"; //启用
    //客户（供应商）结算方式对照
    public final static String SETTLECON_LIST = "/yonbip/digitalModel/settlemethodcontrast/list"; //查询
    /**
     * Saves the mapping between customers or vendors and settlement methods on the
     * settlemethodcontrast resource.
     */
    public final static String SETTLECON_SAVE = "/yonbip/digitalModel/settlemethodcontrast/save"; //保存
    //表现形式类型接口
    public final static String PERSENTATION_CLASS = "/yonbip/digitalModel/batch/presentationclass/save"; // 保存
    //默认用户多组织授权
    public final static String ORG_RANGE_SHARE ="/yonbip/digitalModel/basedoc-mc/openApi/mc/orgRangeShareAll";
    //应收对账单接口
    public final static String FI_OAR_DETAIL = "/yonbip/fi/oar/detail"; //应收对账单详情
    //应收协议
    public final static String RECAGREEMENT_DETAIL = "/yonbip/digitalModel/receiveagreement/detail";//详情
    /**
     * Receivable agreements are read only, through detail, list and findByTime.
     */
    public final static String RECAGREEMENT_LIST = "/yonbip/digitalModel/receiveagreement/list";//列表
    public final static String RECAGREEMENT_FINDBYTIME = "/yonbip/digitalModel/receiveagreement/findByTime";//按时间范围查询
    //应付协议
    public final static String PAYAGREEMENT_LIST = "/yonbip/digitalModel/payagreement/list";//列表
    /**
     * Payable agreements mirror the receivable group under the payagreement resource.
     */
    public final static String PAYAGREEMENT_DETAIL = "/yonbip/digitalModel/payagreement/detail";//详情
    public final static String PAYAGREEMENT_FINDBYTIME = "/yonbip/digitalModel/payagreement/findByTime";//按时间范围查询

    //采购订单接口
    public final static String PUR_ORDER_SAVE = "/yonbip/scm/purchaseorder/save"; //保存
    /**
     * Purchase order paths belong to the scm module rather than digitalModel.
     */
    public final static String PUR_ORDER_LIST = "/yonbip/scm/purchaseorder/list"; //列表
    public final static String PUR_ORDER_DETAIL = "/yonbip/scm/purchaseorder/detail"; //详情

    //仓库档案接口
    public final static String WAREHOUSE_LIST = "/yonbip/digitalModel/warehouse/list"; //列表
    /**
     * Warehouses use the warehouse resource with list, save and detail.
     */
    public final static String WAREHOUSE_SAVE = "/yonbip/digitalModel/warehouse/save"; //保存
    public final static String WAREHOUSE_DETAIL = "/yonbip/digitalModel/warehouse/detail"; //详情

    //项目档案接口
    public final static String PROJECT_DETAIL = "/yonbip/digitalModel/project/detail";//详情
    /**
     * Project paths cover detail, list, single save, enable, disable and delete on one project
     * resource.
     */
    public final static String PROJECT_LIST = "/yonbip/digitalModel/project/list";//列表
    public final static String PROJECT_SAVE = "/yonbip/digitalModel/project/save";//单体保存
    public final static String PROJECT_ENABLE = "/yonbip/digitalModel/project/enable";//启用
    public final static String PROJECT_DISABLE = "/yonbip/digitalModel/project/disable";//停用
    public final static String PROJECT_DELETE = "/yonbip/digitalModel/project/delete";//删除
    //项目分类接口
    public final static String PROJECTCLASS_SAVE = "/yonbip/digitalModel/projectclass/save";//保存
    /**
     * Project classes use the projectclass resource with save, detail, tree and findByTime.
     */
    public final static String PROJECTCLASS_DETAIL = "/yonbip/digitalModel/projectclass/detail";//详情
    public final static String PROJECTCLASS_TREE = "/yonbip/digitalModel/projectclass/tree";//树形结构
    public final static String PROJECTCLASS_FINDBYTIME = "/yonbip/digitalModel/projectclass/findByTime";//按时间范围查询

    //表现形式类型
    public final static String PRESENTCLASS_SAVE = "/yonbip/digitalModel/batch/presentationclass/save";

    //品牌接口
    public final static String BRAND_SAVE = "/yonbip/digitalModel/brand/bill/save";//单个保存
    /**
     * The brand list is brand/list, while the single save above is brand/bill/save and the batch
     * save below is batch/brand/save, so the three brand paths have three different shapes.
     */
    public final static String BRAND_LIST = "/yonbip/digitalModel/brand/list";//列表
    public final static String BRAND_BATCHSAVE = "/yonbip/digitalModel/batch/brand/save";//批量保存
    //商品属性值
    public final static String SKU_SAVE = "/yonbip/digitalModel/pc_productskupro/save";//保存
    /**
     * Save and list use pc_productskupro, while detail and batch delete below drop the pc_ prefix.
     */
    public final static String SKU_LIST = "/yonbip/digitalModel/pc_productskupro/list";//列表
    public final static String SKU_DETAIL = "/yonbip/digitalModel/productskupro/detail";//详情
    public final static String SKU_BATCHDEL = "/yonbip/digitalModel/productskupro/batchdelete";//批量删除

    //销售区域分类接口
    public final static String SALEAREA_SAVE = "/yonbip/digitalModel/salearea/save";//保存
    /**
     * Sales areas use the salearea resource, with tree as the read action.
     */
    public final static String SALEAREA_TREE = "/yonbip/digitalModel/salearea/tree";//树
    public final static String SALEAREA_DETAIL = "/yonbip/digitalModel/salearea/detail";//查询详情

    //库存地点分类接口
    public final static String GOODPOS_SAVE = "/yonbip/digitalModel/goodsposition/save";//保存
    /**
     * Storage locations use the goodsposition resource, with tree as the read action.
     */
    public final static String GOODPOS_TREE = "/yonbip/digitalModel/goodsposition/tree";//树

    //企业银行账户接口
    public final static String ENTERPRISEBANK_SAVE = "/yonbip/digitalModel/enterprisebank/save";//保存
    /**
     * Enterprise bank accounts use the enterprisebank resource with save, list and detail.
     */
    public final static String ENTERPRISEBANK_LIST = "/yonbip/digitalModel/enterprisebank/list";//列表
    public final static String ENTERPRISEBANK_DETAIL = "/yonbip/digitalModel/enterprisebank/detail";//详情
    //企业账户接口
    public final static String ENTERCASH_FINDBYTIME = "/yonbip/digitalModel/fincashacct/findByTime"; // 按时间范围查询
    /**
     * List and detail use entercashacct, whereas the time range query above uses fincashacct, so
     * the three cash account paths name two resources.
     */
    public final static String ENTERCASH_LIST = "/yonbip/digitalModel/entercashacct/list"; //接口列表
    public final static String ENTERCASH_DETAIL = "/yonbip/digitalModel/entercashacct/detail";//接口详情

    //枚举类型自定义项接口
    public final static String ATTREXTFIXED_SAVE = "/yonbip/digitalModel/attrextfixed/save";//保存
    /**
     * Enumerated custom items use the attrextfixed resource, separate from the attrext group
     * below.
     */
    public final static String ATTREXTFIXED_LIST = "/yonbip/digitalModel/attrextfixed/list";//列表
    public final static String ATTREXTFIXED_DETAIL = "/yonbip/digitalModel/attrextfixed/detail";//详情

    //自定义项
    public final static String ATTREXT_SAVE = "/yonbip/digitalModel/attrext/save";//保存
    /**
     * List and detail for custom items sit next to ATTREXT_SAVE, whose string is also held by
     * ATTR_EXT_SAVE in the staff group.
     */
    public final static String ATTREXT_LIST = "/yonbip/digitalModel/attrext/list";//列表
    public final static String ATTREXT_DETAIL = "/yonbip/digitalModel/attrext/detail";//详情

    // 根据编码获取基本信息
    public final static String INFO_BY_CODE = "/open-auth/suiteApp/getBaseInfoByCode";
    // 根据应用编码获取人员列表
    public final static String LIST_BY_APP_CODE = "/yonbip/uspace/app/list_by_app_code";

    // 通知共享  待办/消息
    public final static String NOTIFY_SHARE = "/yonbip/uspace/notify/share";
    // 待办/消息状态同步
    public final static String NOTIFY_READ = "/yonbip/uspace/read/notify/work";
    // 获取事项日志
    public final static String TODO_ITEMS = "/yonbip/uspace/rest/todo/upesn/v2/items";
    // 已办
    public final static String TODO_DONE = "/yonbip/uspace/todocenter/done";
    // 待办
    public final static String TODO_TODO = "/yonbip/uspace/todocenter/todo";
    // 撤销待办
    public final static String TODO_REVOCATION = "/yonbip/uspace/todocenter/revocation";
    // 标记状态
    public final static String TODO_READ = "/yonbip/uspace/rest/todo/tenant/item/read";

    //根据授权码获取用户信息
    public final static String USER_INFO_CODE = "/open-auth/freelogin/getBaseInfoByCode";

    // 文件上传
    public final static String USPACE_FILE_UP = "/yonbip/uspace/iuap-apcom-file/rest/v1/file";

    // 二维码开票
    public final static String INSERT_FOR_QR_INVOICE = "/yonbip/tax/invoiceclient-web/api/invoiceApply/insertForQRInvoice";
    // 纸票打印
    public final static String INVOICE_PRINT = "/yonbip/tax/invoiceclient-web/api/invoice-his/print";
    // 查询开票状态
    public final static String QUERY_INVOICE_STATUS = "/yonbip/tax/invoiceclient-web/api/invoiceApply/queryInvoiceStatus";
    // 蓝字发票开票
    public final static String INSERT_WITH_ARRAY = "/yonbip/tax/invoiceclient-web/api/invoiceApply/insertWithArray";
    //清单拆分发票接口
    public final static String INSERT_WITH_SPLIT = "/yonbip/tax/invoiceclient-web/api/invoiceApply/insertWithSplit";
    //开具发票
    public final static String ISSUE = "/yonbip/tax/invoiceclient-web/api/invoiceApply/issue";
    // 发票全部冲红
    public final static String RED = "/yonbip/tax/invoiceclient-web/api/invoiceApply/red";
    //部分红冲接口
    public final static String PART_RED = "/yonbip/tax/invoiceclient-web/api/invoiceApply/part-red";
    //根据邮件回写发票状态
    public final static String CALLBACK_BY_EMAIL = "/yonbip/tax/invoiceclient-web/api/invoiceApply/callBackByEmail";
    //删除开票失败数据
    public final static String DELETE_INVOICE_FAILDATA = "/yonbip/tax/invoiceclient-web/api/invoiceApply/deleteInvoiceFailData";
    // 删除发票申请
    public final static String DEL_INVOICE_APPLY = "/yonbip/tax/invoiceclient-web/api/invoiceApply/del";
    //纸票作废
    public final static String PAPER_INVOICE_INVALID = "/yonbip/tax/invoiceclient-web/api/invoiceApply/invalid";
    //查询红字信息表申请单
    public final static String QUERY_RED_INFO_APPLY = "/yonbip/tax/invoiceclient-web/api/redinfo-apply/queryRedInfoApply";
    //根据申请单新增红字信息表
    public final static String INSERT_WITH_RED_APPLY = "/yonbip/tax/invoiceclient-web/api/redinfo-apply/insertWithRedApply";
    //查询不开票的执行结果
    public final static String NOT_INVOICE_RESULT = "/yonbip/tax/invoiceclient-web/api/invoice-will/result";
    //不开票，保存申请单
    public final static String SAVE_INVOICE = "/yonbip/tax/invoiceclient-web/api/invoice-will/save";
    //不开票变更
    public final static String NOT_INVOICE_CHANGES = "/yonbip/tax/invoiceclient-web/api/invoice-will/changes";

    // - 销项凭证采集
    public final static String OUTPUT_HEALTHY_TEST = "/yonbip/tax/output-tax/billpusher/healthy-test";
    /**
     * Output bill push has a health test path and a query path under tax/output-tax/billpusher;
     * the input side below repeats the shape with input-tax.
     */
    public final static String OUTPUT_QUERY_BILLSPUSH = "/yonbip/tax/output-tax/billpusher/query-billspush";

    //  - 进项凭证采集
    public final static String INPUT_HEALTHY_TEST = "/yonbip/tax/input-tax/billpusher/healthy-test";
    /**
     * Only the input-tax or output-tax segment separates this path from OUTPUT_QUERY_BILLSPUSH, so
     * swapping the two constants compiles without error but reaches the other tax side.
     */
    public final static String INPUT_QUERY_BILLSPUSH = "/yonbip/tax/input-tax/billpusher/query-billspush";

    // - 总账凭证上传
    public final static String FINANCE_DATA_UPLOAD = "/yonbip/tax/income-tax/api/gl/upload";

    // - 报账单
    //保存或修改报账单
    public final static String VERIFY_AND_SAVE = "/yonbip/tax/invoiceclient-web/api/reimburseCollection/ncc/verify_and_save";
    //报账单提交
    public final static String SUBMIT_TO_STANDING_BOOK = "/yonbip/tax/invoiceclient-web/api/reimburseCollection/ncc/submit";
    //可报账发票入账
    public final static String REIMBURSEMENT_INVOICE_ENTRY = "/yonbip/tax/invoiceclient-web/api/reimburseCollection/accountStatus";
    //可报账发票入账取消
    public final static String REIMBURSEMENT_INVOICE_ENTRY_CANCEL = "/yonbip/tax/invoiceclient-web/api/reimburseCollection/cancelAccount";

    //- 电票上传pdf
    public final static String ELECTRONIC_INVOICE_UPLOADPDF = "/yonbip/tax/invoiceclient-web/api/reimburseCollection/v3/uploadpdf";
    //报账单删除
    public final static String REIMBURSEMENT_INVOICE_DELETE = "/yonbip/tax/invoiceclient-web/api/reimburseCollection/delete";

    // - 台账
    //查询台账详情
    public final static String QUERY_STANDING_BOOK_DETAIL = "/yonbip/tax/input-tax/api/bill-collections/detail";

    //OCR识别
    public final static String OCR_RECOGNISE = "/yonbip/tax/input-tax/api/ocr/v2/recognise";
    //OCR保存
    public final static String OCR_SAVE = "/yonbip/tax/input-tax/api/bill-collections/ocr-save";
    //直填保存
    public final static String DIRECT_SAVE = "/yonbip/tax/input-tax/api/bill-collections/direct-save";

    //台账报销接口
    public final static String STANDING_BOOK_REIMBURSED = "/yonbip/tax/input-tax/api/bill-collections/reimbursed";
    //查看电票链接
    public final static String INVOICE_VIEW_URL = "/yonbip/tax/input-tax/api/reimburseCollection/view-url";
    //台账取消报销
    public final static String STANDING_BOOK_REIMBURSED_CANCEL = "/yonbip/tax/input-tax/api/bill-collections/cancel-reimbursed";
    //删除台账
    public final static String STANDING_BOOK_REIMBURSED_DELETE = "/yonbip/tax/input-tax/api/bill-collections/delete";
    //更新原采购发票是否已报销
    public final static String UPDATE_SRCBILL = "/yonbip/tax/input-tax/api/purchase-collection/ncc/update-srcbill";
}
