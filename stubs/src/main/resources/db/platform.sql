-- Stand-in tables of the platform services (stubs/): bill types, orgs, users, bill codes, files...

CREATE TABLE IF NOT EXISTS ejc_support_billtype (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64) NOT NULL,
    bill_name VARCHAR(128),
    metadata_id BIGINT,
    service_name VARCHAR(128),
    -- the table of the bill type's bills (ICommenQueryFieldsService.queryBillDetail)
    table_name VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_support_billtype ADD COLUMN IF NOT EXISTS table_name VARCHAR(64);
-- the service path that holds the bill type's bills (IBillTypeApi.queryMetadataByBillType)
ALTER TABLE ejc_support_billtype ADD COLUMN IF NOT EXISTS project_name VARCHAR(128);
-- the simple class name of the bills' entity (IBillTypeApi.queryMetadataByBillType; 146's signature status notices)
ALTER TABLE ejc_support_billtype ADD COLUMN IF NOT EXISTS entity_name VARCHAR(128);
-- the metadata (ref) code of the bill type (IBillTypeApi.getByRefCode)
ALTER TABLE ejc_support_billtype ADD COLUMN IF NOT EXISTS ref_code VARCHAR(128);

-- Stand-in for the workflow engine (ejc-bpm-web): approval steps of a bill type, process
-- instances, their tasks (waiting ones are to-dos, done ones the approval history), and the
-- records of third-party to-do pushes.
CREATE TABLE IF NOT EXISTS ejc_bpm_node (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_code VARCHAR(64) NOT NULL,
    sort INT NOT NULL,
    name VARCHAR(128),
    assignee_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_bpm_process (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    bill_type_code VARCHAR(64),
    bill_org_id BIGINT,
    proc_inst_name VARCHAR(512),
    formurl VARCHAR(1024),
    start_user_id BIGINT,
    start_user_name VARCHAR(128),
    state VARCHAR(16),
    start_time DATETIME,
    end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_bpm_process_bill (bill_id),
    KEY idx_ejc_bpm_process_user (start_user_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_bpm_task (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    process_id BIGINT NOT NULL,
    name VARCHAR(128),
    node_sort INT,
    assignee_id BIGINT,
    assignee_name VARCHAR(128),
    state VARCHAR(16),
    outcome VARCHAR(32),
    opinion VARCHAR(1024),
    start_time DATETIME,
    end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_bpm_task_process (process_id),
    KEY idx_ejc_bpm_task_assignee (assignee_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_bpm_third_todo_error (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    bill_type_code VARCHAR(64),
    source_type VARCHAR(32),
    userid VARCHAR(1024),
    user_code VARCHAR(1024),
    user_name VARCHAR(1024),
    param LONGTEXT,
    call_count INT,
    message TEXT,
    state VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Bill code rules of a tenant and their counters (IBillCodeApi): a code is prefix, the bill's
-- field field_name if set, the date in date_format if set, and a sequence of seq_length digits
-- counted per tenant, rule and date.
CREATE TABLE IF NOT EXISTS ejc_support_billcode_rule (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    rule_code VARCHAR(128) NOT NULL,
    prefix VARCHAR(64),
    field_name VARCHAR(64),
    date_format VARCHAR(32),
    seq_length INT DEFAULT 4,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_support_billcode_counter (
    tenant_id BIGINT NOT NULL,
    rule_code VARCHAR(128) NOT NULL,
    period VARCHAR(32) NOT NULL,
    cur_value BIGINT NOT NULL,
    PRIMARY KEY (tenant_id, rule_code, period)
) DEFAULT CHARSET = utf8mb4;

-- Where the bills of a bill type are referenced (IBillTypeApi.checkQuote): a live row of
-- quote_table whose quote_column holds the bill's id.
CREATE TABLE IF NOT EXISTS ejc_support_bill_quote (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64) NOT NULL,
    quote_bill_name VARCHAR(128),
    quote_table VARCHAR(64) NOT NULL,
    quote_column VARCHAR(64) NOT NULL,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Orgs (IOrgApi), a tree by parent_id; org_type 5 is a (project) department.
CREATE TABLE IF NOT EXISTS ejc_org_org (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    short_name VARCHAR(128),
    parent_id BIGINT,
    inner_code VARCHAR(255),
    org_type INT,
    source_id VARCHAR(64),
    -- the state of a project (IExternalApi.getMapProjLocal, getOrgList); null for orgs that are no project
    project_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_org_org_parent (parent_id)
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_org_org ADD COLUMN IF NOT EXISTS project_state INT;

-- Users (IUserApi).
CREATE TABLE IF NOT EXISTS ejc_org_user (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    user_code VARCHAR(64),
    user_name VARCHAR(128),
    user_mobile VARCHAR(32),
    sex VARCHAR(8),
    source_id VARCHAR(64),
    qq_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The sign-in service's social (WeChat) codes and the users they sign in (IUserApi.querySupplierUserInfoByWXCode).
CREATE TABLE IF NOT EXISTS ejc_org_user_social (
    code VARCHAR(128) NOT NULL PRIMARY KEY,
    user_id BIGINT
) DEFAULT CHARSET = utf8mb4;

-- Employees (IEmployeeApi): org_id and dept_id are orgs of ejc_org_org, user_id a user of
-- ejc_org_user.
CREATE TABLE IF NOT EXISTS ejc_org_employee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(128),
    user_id BIGINT,
    mobile_phone VARCHAR(32),
    idcard VARCHAR(32),
    sex INT,
    org_id BIGINT,
    dept_id BIGINT,
    post_name VARCHAR(128),
    source_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

ALTER TABLE ejc_org_employee ADD COLUMN IF NOT EXISTS post_id BIGINT;

-- Outside systems registered with the user centre (IThirdSystemApi): their code and tenant.
CREATE TABLE IF NOT EXISTS ejc_usercenter_third_system (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64) NOT NULL
) DEFAULT CHARSET = utf8mb4;

-- The projects each supplier tenant works on, as the outside systems pushed them (ISupplierUserProjectApi).
CREATE TABLE IF NOT EXISTS ejc_usercenter_supplier_project (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    source_system_id BIGINT
) DEFAULT CHARSET = utf8mb4;

-- Files of bills with their content (IAttachmentApi).
CREATE TABLE IF NOT EXISTS ejc_file_attachment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    file_name VARCHAR(255),
    file_size BIGINT,
    file_path VARCHAR(512),
    true_path VARCHAR(512),
    online_path VARCHAR(512),
    img_server_path VARCHAR(512),
    source_id BIGINT,
    bill_type VARCHAR(64),
    source_type VARCHAR(128),
    upload_user_name VARCHAR(128),
    file_content LONGBLOB,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_file_attachment_source (source_id)
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_file_attachment ADD COLUMN IF NOT EXISTS org_id BIGINT;

-- Messages (IPushMessageApi), one row a receiver.
CREATE TABLE IF NOT EXISTS ejc_message_push (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    send_user_id BIGINT,
    receiver_id VARCHAR(64),
    channel VARCHAR(128),
    msg_type VARCHAR(64),
    subject VARCHAR(1024),
    content TEXT,
    pc_url VARCHAR(1024),
    mobile_url VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- System parameters of a tenant (IParamConfigApi.getByCode).
CREATE TABLE IF NOT EXISTS ejc_support_param (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(255),
    value_data VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Bill control parameters of an org (IParamConfigApi.getBillParamByCodeAndOrgId); control_type
-- 0 is off.
CREATE TABLE IF NOT EXISTS ejc_support_bill_param (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(255),
    org_id BIGINT,
    control_type INT,
    role_value DECIMAL(28, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Entries of custom archives (IDefdocApi), def_code naming the archive.
CREATE TABLE IF NOT EXISTS ejc_support_defdoc_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    def_code VARCHAR(128) NOT NULL,
    code VARCHAR(64),
    name VARCHAR(255),
    parent_id BIGINT,
    inner_code VARCHAR(255),
    enabled INT DEFAULT 1,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_support_defdoc_detail ADD COLUMN IF NOT EXISTS attr_code VARCHAR(64);

-- The custom archives themselves (IDefdocApi.getDefDocByDefId, getDefdocByDefCode); parts 004, 077.
CREATE TABLE IF NOT EXISTS ejc_support_defdoc (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    def_code VARCHAR(128) NOT NULL,
    def_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Users holding a role in an org (IRoleApi.getRoleUser); part 026.
CREATE TABLE IF NOT EXISTS ejc_permission_role_user (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    role_id BIGINT,
    user_id BIGINT,
    user_name VARCHAR(128),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_permission_role_user_role (role_id)
) DEFAULT CHARSET = utf8mb4;

-- Passages given to an AI agent (IAgentApi.chatWithAgentByApi answers from them); part 031.
CREATE TABLE IF NOT EXISTS ejc_ai_agent_knowledge (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    agent_id VARCHAR(128),
    content TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_ai_agent_knowledge_agent (agent_id)
) DEFAULT CHARSET = utf8mb4;

-- Refer registry (ReferObjectUtil): the table and code/name columns of each refer archive; part 023.
CREATE TABLE IF NOT EXISTS ejc_support_refer (
    refer_code VARCHAR(64) NOT NULL PRIMARY KEY,
    table_name VARCHAR(64) NOT NULL,
    code_column VARCHAR(64) NOT NULL,
    name_column VARCHAR(64) NOT NULL
) DEFAULT CHARSET = utf8mb4;
INSERT IGNORE INTO ejc_support_refer (refer_code, table_name, code_column, name_column) VALUES ('idm-org', 'ejc_org_org', 'code', 'name'),
    ('idm-employee', 'ejc_org_employee', 'code', 'name'), ('idm-user', 'ejc_org_user', 'user_code', 'user_name');
-- Departments are orgs; defdoc entries; the equipment archives of part 039.
INSERT IGNORE INTO ejc_support_refer (refer_code, table_name, code_column, name_column) VALUES ('idm-dept', 'ejc_org_org', 'code', 'name'),
    ('support-defdoc', 'ejc_support_defdoc_detail', 'code', 'name'),
    ('equequipment', 'ejc_equipment_equipment', 'code', 'name'),
    ('equexaminesmain', 'ejc_equipment_examineschememain', 'code', 'name'),
    ('equplacefiles', 'ejc_equipment_placefiles', 'code', 'name'),
    ('equproduction', 'ejc_equipment_production', 'code', 'name'),
    ('equsupplier', 'ejc_equipment_supplier', 'code', 'name'),
    ('equworkshop', 'ejc_equipment_workshop', 'code', 'name');
-- Where a refer's rows are read from (066's refer data: GET passes the caller on, else POST).
ALTER TABLE ejc_support_refer ADD COLUMN IF NOT EXISTS data_url VARCHAR(255),
    ADD COLUMN IF NOT EXISTS query_method VARCHAR(8);

-- Metadata attributes of a bill type (IMdAttributeApi): code as used in expressions, column_pos
-- H/HR/B, refer_code of a relation attribute; part 023.
CREATE TABLE IF NOT EXISTS ejc_md_attribute (
    id BIGINT NOT NULL PRIMARY KEY,
    bill_type_code VARCHAR(64),
    entity_id BIGINT,
    code VARCHAR(128),
    column_pos VARCHAR(8),
    refer_code VARCHAR(64),
    KEY idx_ejc_md_attribute_billtype (bill_type_code)
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_md_attribute ADD COLUMN IF NOT EXISTS data_format VARCHAR(64);

-- Data compare rows (IDataCompareApi): this system's code and the other system's, by compare app; part 023.
CREATE TABLE IF NOT EXISTS ejc_datacompare_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    app_id BIGINT,
    src_code VARCHAR(128),
    target_code VARCHAR(128),
    KEY idx_ejc_datacompare_detail_app (app_id)
) DEFAULT CHARSET = utf8mb4;

-- The project pool (IProjectSetApi.getProjectId): a project and its project department.
CREATE TABLE IF NOT EXISTS ejc_share_project_pool_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_department_id BIGINT,
    cost_adapter BIGINT,
    cost_adapter_name VARCHAR(255),
    area VARCHAR(64),
    area_name VARCHAR(255),
    name VARCHAR(255),
    org_id BIGINT,
    project_date DATETIME,
    project_status VARCHAR(16),
    parent_project_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

ALTER TABLE ejc_share_project_pool_set ADD COLUMN IF NOT EXISTS area VARCHAR(64), ADD COLUMN IF NOT EXISTS area_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS name VARCHAR(255), ADD COLUMN IF NOT EXISTS org_id BIGINT, ADD COLUMN IF NOT EXISTS project_date DATETIME,
    ADD COLUMN IF NOT EXISTS project_status VARCHAR(16), ADD COLUMN IF NOT EXISTS parent_project_id BIGINT, ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_share_project_pool_set ADD COLUMN IF NOT EXISTS code VARCHAR(64);
ALTER TABLE ejc_share_project_pool_set ADD COLUMN IF NOT EXISTS dev_type VARCHAR(64), ADD COLUMN IF NOT EXISTS engineering_type_id BIGINT,
    ADD COLUMN IF NOT EXISTS settle_status VARCHAR(16);
ALTER TABLE ejc_share_project_pool_set ADD COLUMN IF NOT EXISTS short_name VARCHAR(128), ADD COLUMN IF NOT EXISTS address VARCHAR(255),
    ADD COLUMN IF NOT EXISTS engineering_type VARCHAR(128);
ALTER TABLE ejc_share_project_pool_set ADD COLUMN IF NOT EXISTS source_id VARCHAR(64), ADD COLUMN IF NOT EXISTS budget_ver VARCHAR(16);
ALTER TABLE ejc_share_project_pool_set ADD COLUMN IF NOT EXISTS chief_accountant_id BIGINT, ADD COLUMN IF NOT EXISTS project_management_id BIGINT,
    ADD COLUMN IF NOT EXISTS project_management_name VARCHAR(255);

-- Stand-in of the share centre's cost subjects (IShareSubjectOrgApi): a subject and its parent.
CREATE TABLE IF NOT EXISTS ejc_share_subject_org (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(255),
    parent_id BIGINT,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Stand-in of the platform's material archive (IMaterialApi, IShareMaterialApi): materials and their categories.
CREATE TABLE IF NOT EXISTS ejc_share_material_category (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(64),
    inner_code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_share_material_category ADD COLUMN IF NOT EXISTS code VARCHAR(64), ADD COLUMN IF NOT EXISTS inner_code VARCHAR(255),
    ADD COLUMN IF NOT EXISTS parent_id BIGINT;

CREATE TABLE IF NOT EXISTS ejc_share_material (
    id BIGINT NOT NULL PRIMARY KEY,
    category_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    spec VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(64),
    subject_id BIGINT,
    subject_name VARCHAR(255),
    model VARCHAR(255),
    def1 VARCHAR(255),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_share_material ADD COLUMN IF NOT EXISTS model VARCHAR(255), ADD COLUMN IF NOT EXISTS def1 VARCHAR(255);
ALTER TABLE ejc_share_material ADD COLUMN IF NOT EXISTS code VARCHAR(64), ADD COLUMN IF NOT EXISTS name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS spec VARCHAR(255), ADD COLUMN IF NOT EXISTS unit_id BIGINT, ADD COLUMN IF NOT EXISTS unit_name VARCHAR(64),
    ADD COLUMN IF NOT EXISTS subject_id BIGINT, ADD COLUMN IF NOT EXISTS subject_name VARCHAR(255);

-- Stand-in of the Elasticsearch server (ElasticsearchStubController): the documents of each index.
CREATE TABLE IF NOT EXISTS es_stub_doc (
    index_name VARCHAR(128) NOT NULL,
    doc_id VARCHAR(128) NOT NULL,
    source LONGTEXT,
    PRIMARY KEY (index_name, doc_id)
) DEFAULT CHARSET = utf8mb4;

-- The platform's roles (IRoleApi.queryRoleByUserId, through ejc_permission_role_user); part 004.
CREATE TABLE IF NOT EXISTS ejc_permission_role (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The platform's supplier and customer archives (ISupplierApi, ICustomerApi); parts 004, 008.
CREATE TABLE IF NOT EXISTS ejc_support_supplier (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    social_credit_code VARCHAR(64),
    -- 1: the supplier cooperates (IProSupplierApi.whetherSupplierCoo); bills are pushed to its system
    cooperate INT DEFAULT 0,
    taxpayer_type VARCHAR(16),
    -- what the supplier supplies: comma-separated material category ids
    project_content_id VARCHAR(1024),
    material_content_id VARCHAR(1024),
    service_content_id VARCHAR(1024),
    grade_name VARCHAR(16),
    -- the supplier's own tenant, when it works on the platform itself (the supplier centre, ISupplierApi)
    supplier_tenant_id BIGINT,
    -- the exception mark of an approved exception bill (IProSupplierApi.disposeSupplier) and its end
    dispose_type VARCHAR(32),
    exception_end_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_support_supplier ADD COLUMN IF NOT EXISTS supplier_tenant_id BIGINT;
ALTER TABLE ejc_support_supplier ADD COLUMN IF NOT EXISTS evaluation_grade INT;
-- maker (生产商) or seller (经销商): the promaterial home report counts a category's suppliers by it.
ALTER TABLE ejc_support_supplier ADD COLUMN IF NOT EXISTS supplier_type VARCHAR(16);
-- the supplier's id in the suppliers' own system (ISupplierApi.queryByCreditCode answers it)
ALTER TABLE ejc_support_supplier ADD COLUMN IF NOT EXISTS source_id VARCHAR(64);
-- 是 while a temporary supplier, 否 once admitted (IProSupplierApi.pushSupplierToShare, updateTempToNormal)
ALTER TABLE ejc_support_supplier ADD COLUMN IF NOT EXISTS temp_supplier VARCHAR(8);

-- Sub-contract leaders of the suppliers (IShareSubleadersApi); part 054.
CREATE TABLE IF NOT EXISTS ejc_support_subleaders (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(64),
    phone VARCHAR(32),
    id_card VARCHAR(32),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_support_customer (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    social_credit_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_support_customer ADD COLUMN IF NOT EXISTS inside_org_id BIGINT;

-- The custom (extension) field data of bills (ICustomBusinessDataService), a JSON text a bill; part 004.
CREATE TABLE IF NOT EXISTS ejc_custom_business_data (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    business_id BIGINT NOT NULL,
    business_data TEXT,
    dr INT DEFAULT 0,
    KEY idx_ejc_custom_business_data_business (business_id)
) DEFAULT CHARSET = utf8mb4;

-- Stand-in of the outside data centre (PSRMRestUtil): the objects pushed to it, by its code.
CREATE TABLE IF NOT EXISTS psrm_stub_obj (
    psrm_code VARCHAR(64) NOT NULL PRIMARY KEY,
    method VARCHAR(128),
    data TEXT,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Share centre archives (IShareEquipmentApi, IShareLabsubApi, IShareManageApi): equipment categories
-- and items, labour and professional subcontract categories, management item categories.
CREATE TABLE IF NOT EXISTS ejc_share_equipment_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    inner_code VARCHAR(255),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_share_equipment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    category_id BIGINT,
    -- the cost subject the item is booked on (the asset amortization)
    subject_id BIGINT,
    subject_name VARCHAR(255),
    -- the item's unit of measure (the rent-out orders)
    unit_id BIGINT,
    unit_name VARCHAR(64),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_share_equipment ADD COLUMN IF NOT EXISTS subject_id BIGINT;
ALTER TABLE ejc_share_equipment ADD COLUMN IF NOT EXISTS subject_name VARCHAR(255);
ALTER TABLE ejc_share_equipment ADD COLUMN IF NOT EXISTS unit_id BIGINT;
ALTER TABLE ejc_share_equipment ADD COLUMN IF NOT EXISTS unit_name VARCHAR(64);

CREATE TABLE IF NOT EXISTS ejc_share_labsub_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_code VARCHAR(64),
    category_name VARCHAR(255),
    inner_code VARCHAR(255),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_share_prosub_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_code VARCHAR(64),
    category_name VARCHAR(255),
    inner_code VARCHAR(255),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_share_manage_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_code VARCHAR(64),
    category_name VARCHAR(255),
    inner_code VARCHAR(255),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Labour and professional subcontract items (IShareLabsubApi, IShareProsubApi): their codes for the
-- target cost pushes of the settlements.
CREATE TABLE IF NOT EXISTS ejc_share_labsub_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    trawling_code VARCHAR(64),
    category_id BIGINT,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_share_prosub_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    trawling_code VARCHAR(64),
    category_id BIGINT,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The bill types whose bills go to the cooperating suppliers (IShareCooperateApi).
CREATE TABLE IF NOT EXISTS ejc_share_cooperate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_code VARCHAR(64) NOT NULL,
    bill_type_name VARCHAR(255),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Stand-in of the suppliers' own systems (SystemDataPushServiceStub): what was pushed to them.
-- What the company information stand-in (enterprise-stub) answers: a JSON result per kind of information and company.
CREATE TABLE IF NOT EXISTS enterprise_info_stub (
    kind VARCHAR(64) NOT NULL,
    keyword VARCHAR(255) NOT NULL,
    result LONGTEXT,
    PRIMARY KEY (kind, keyword)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS data_push_stub (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    url VARCHAR(255),
    method VARCHAR(16),
    supplier_id VARCHAR(64),
    data LONGTEXT,
    file_names TEXT,
    push_time DATETIME
) DEFAULT CHARSET = utf8mb4;

-- The bill types of which a user sees only the bills he made (IBaseService.viewSelf); part 004.
CREATE TABLE IF NOT EXISTS ejc_permission_view_self (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    user_id BIGINT NOT NULL,
    bill_type_id VARCHAR(64) NOT NULL,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The bill types whose bills an employee sees all of (IBillPurviewApi.checkBillPurview); part 121.
CREATE TABLE IF NOT EXISTS ejc_permission_bill_purview (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type VARCHAR(64) NOT NULL,
    employee_id BIGINT NOT NULL,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Stand-in of the report engine ejc-report-web (ReportStubController): report tables by code (their
-- sort groups and parameter page) and the rows of each report, one JSON object a row; part 119.
CREATE TABLE IF NOT EXISTS report_stub_table (
    code VARCHAR(64) NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    order_item_json TEXT,
    param_url VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS report_stub_row (
    report_code VARCHAR(64) NOT NULL,
    row_id VARCHAR(64) NOT NULL,
    data TEXT,
    PRIMARY KEY (report_code, row_id)
) DEFAULT CHARSET = utf8mb4;

-- The data sources of the screens' reports (part 066): the fields of each table of a source, in seq
-- order; the rows of a table are report_stub_row rows of the code "{source_id}.{table_code}".
CREATE TABLE IF NOT EXISTS report_stub_field (
    source_id BIGINT NOT NULL,
    table_code VARCHAR(64) NOT NULL,
    code VARCHAR(64) NOT NULL,
    data_format VARCHAR(64),
    fieldtype VARCHAR(32),
    source_type VARCHAR(64),
    seq INT,
    PRIMARY KEY (source_id, table_code, code)
) DEFAULT CHARSET = utf8mb4;

-- Face recognition platform stand-in (FaceServiceStub): the registered faces, one row a user.
CREATE TABLE IF NOT EXISTS face_stub_registration (
    user_id BIGINT NOT NULL PRIMARY KEY,
    user_name VARCHAR(255),
    id_number VARCHAR(64),
    img_url VARCHAR(512)
) DEFAULT CHARSET = utf8mb4;

-- The e-signature platform stand-in (esign-stub, 013's SignUtil): the seals of a company by
-- category, uploaded documents, and signing contracts with their status.
CREATE TABLE IF NOT EXISTS esign_stub_seal (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_name VARCHAR(255),
    category VARCHAR(64),
    name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS esign_stub_document (
    id BIGINT NOT NULL PRIMARY KEY,
    file_path VARCHAR(512)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS esign_stub_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    subject VARCHAR(512),
    body TEXT,
    status VARCHAR(16)
) DEFAULT CHARSET = utf8mb4;

-- The share centre's units of measure (IUnitApi).
CREATE TABLE IF NOT EXISTS ejc_share_unit (
    id BIGINT NOT NULL PRIMARY KEY,
    unit_name VARCHAR(64),
    unit_code VARCHAR(64),
    enabled INT DEFAULT 1,
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_share_unit ADD COLUMN IF NOT EXISTS alias_name VARCHAR(255);

-- The Kingdee sign-in stand-in (ejc-kingdee-web): a tenant's ERP login; and the Kingdee interface log
-- stand-in (ejc-kingdeelog-web): the logs of the pushes to Kingdee.
CREATE TABLE IF NOT EXISTS kingdee_stub_login (
    tenant_id BIGINT NOT NULL PRIMARY KEY,
    db_id VARCHAR(64),
    username VARCHAR(64),
    app_id VARCHAR(128),
    app_secret VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS kingdee_stub_interface_log (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    kingdee_bill_type VARCHAR(64),
    bill_rule_code VARCHAR(64),
    api_type VARCHAR(16),
    request_url VARCHAR(1024),
    status INT,
    error_msg TEXT,
    cost_time BIGINT,
    request_param TEXT,
    response_result TEXT,
    create_time DATETIME
) DEFAULT CHARSET = utf8mb4;

-- The operation platform's exit applies (ejc-op-web), one a source bill.
CREATE TABLE IF NOT EXISTS op_stub_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id VARCHAR(64),
    source_type VARCHAR(64),
    data TEXT,
    push_time DATETIME
) DEFAULT CHARSET = utf8mb4;

-- The market service's project sets (ejc-promarket-web), one a source bill; data is the set as sent.
CREATE TABLE IF NOT EXISTS promarket_stub_project_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_bill_id BIGINT,
    name VARCHAR(255),
    data TEXT
) DEFAULT CHARSET = utf8mb4;

-- The settlement centre (ejc-settle-web): a project's drawing plan details, and the drawing packages
-- reported to it (data as sent), one a package and major.
CREATE TABLE IF NOT EXISTS settle_stub_draw_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    pid BIGINT,
    project_id BIGINT,
    drwgrp_code VARCHAR(64),
    settlement_center_major VARCHAR(64),
    settlement_center_major_name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS settle_stub_dc_drwgrp_info (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dc_drwgrp_info_id BIGINT,
    major_id VARCHAR(64),
    project_id BIGINT,
    data TEXT,
    receive_time DATETIME
) DEFAULT CHARSET = utf8mb4;

-- The tenant and account service (ejc-oms-web) and the identity service (ejc-idm-web): a supplier's
-- collaboration tenant, the accounts of a tenant by mobile number, and their roles.
CREATE TABLE IF NOT EXISTS oms_stub_tenant (
    tenant_id BIGINT NOT NULL PRIMARY KEY,
    supplier_type VARCHAR(16),
    supplier_id BIGINT,
    name VARCHAR(255),
    social_credit_code VARCHAR(64),
    system_id VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS oms_stub_user (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mobile VARCHAR(32),
    name VARCHAR(255),
    email VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS idm_stub_user_role (
    user_id BIGINT NOT NULL,
    tenant_id BIGINT NOT NULL,
    role_name VARCHAR(64) NOT NULL,
    PRIMARY KEY (user_id, tenant_id, role_name)
) DEFAULT CHARSET = utf8mb4;
