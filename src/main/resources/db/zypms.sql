-- 008_business (ejc-zypms-web): pre-bid cost calcs, project task books and implementation protocols,
-- material contract item changes and records, material price quotes, material contracts (their contract files).
CREATE TABLE IF NOT EXISTS ejc_zypms_pre_bid_cost_calc (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_name VARCHAR(255),
    pub_unit_name VARCHAR(255),
    contract_unit_name VARCHAR(255),
    establishment_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_cost_project_task_book (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_department_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    start_date DATETIME,
    finish_date DATETIME,
    plan_start_date DATETIME,
    plan_end_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_cost_project_task_book_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    prjimpl_protocol_detail_id BIGINT,
    taskbook_id BIGINT,
    quota_id BIGINT,
    pid BIGINT,
    quota_code VARCHAR(255),
    quota_name VARCHAR(255),
    quota_inner_code VARCHAR(255),
    parent_inner_code VARCHAR(255),
    unit VARCHAR(255),
    work_num DECIMAL(20,4),
    quota_price DECIMAL(20,4),
    inner_price DECIMAL(20,4),
    inner_amount DECIMAL(20,4),
    contract_price DECIMAL(20,4),
    contract_amount DECIMAL(20,4),
    finish_date DATETIME,
    remark VARCHAR(255),
    code VARCHAR(255),
    add_state TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_cost_project_impl_protocol_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    prjimpl_protocol_id BIGINT,
    quota_id BIGINT,
    code VARCHAR(255),
    pid BIGINT,
    quota_code VARCHAR(255),
    quota_name VARCHAR(255),
    quota_inner_code VARCHAR(255),
    parent_inner_code VARCHAR(255),
    unit VARCHAR(255),
    work_num DECIMAL(20,4),
    quota_price DECIMAL(20,4),
    inner_price DECIMAL(20,4),
    inner_amount DECIMAL(20,4),
    contract_price DECIMAL(20,4),
    contract_amount DECIMAL(20,4),
    finish_date DATETIME,
    remark VARCHAR(255),
    add_state TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_item_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    item_name VARCHAR(255),
    item_content VARCHAR(255),
    material_contract_id BIGINT,
    change_id BIGINT,
    contract_item_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract_item_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    item_name VARCHAR(255),
    item_content VARCHAR(255),
    material_contract_id BIGINT,
    change_id BIGINT,
    contract_item_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zypms_bidprice_material_picketage_quote_purchase_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    quote_id BIGINT,
    picketage_quote_id BIGINT,
    picketage_id BIGINT,
    source_id BIGINT,
    inquiry_id BIGINT,
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    spec VARCHAR(255),
    unit VARCHAR(255),
    residue_num DECIMAL(20,4),
    refer_price DECIMAL(20,4),
    bid_num DECIMAL(20,4),
    bid_price DECIMAL(20,4),
    bid_mny DECIMAL(20,4),
    num DECIMAL(20,4),
    bid_price_no_tax DECIMAL(20,4),
    bid_mny_no_tax DECIMAL(20,4),
    bid_rate DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The cost calcs of project contracts: only the pre-bid cost calc each takes (prebid_id), which the
-- pre-bid cost calc reference reads to leave out the calcs already taken.
CREATE TABLE IF NOT EXISTS ejc_zypms_prjcontract_costs (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    prebid_id BIGINT,
    dr INT DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS ejc_zypms_othprice_inquiry (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    quote_end_date DATETIME,
    inquiry_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;


CREATE TABLE IF NOT EXISTS ejc_zypms_material_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_file_id BIGINT,
    contract_file_path VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
