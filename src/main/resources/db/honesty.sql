-- Tables of the honesty module (ejc-honesty-web): the company's aptitudes, qualifications, awards,
-- certificates, financial reports, enterprise information and its staff's occupations.

-- 资质分类：树形（parentId，innerCode 为上级的 innerCode|本级 id）
CREATE TABLE IF NOT EXISTS ejc_honesty_aptitude_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_name VARCHAR(255),
    category_code VARCHAR(255),
    remarks VARCHAR(255),
    sequence INT,
    parent_id BIGINT,
    inner_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 执业资格分类：树形（parentId，innerCode 为上级的 innerCode|本级 id）
CREATE TABLE IF NOT EXISTS ejc_honesty_qualification_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_name VARCHAR(255),
    category_code VARCHAR(255),
    remarks VARCHAR(255),
    sequence INT,
    parent_id BIGINT,
    inner_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 资质档案：分类（categoryId）下的明细，enabled 为启用状态
CREATE TABLE IF NOT EXISTS ejc_honesty_aptitude_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_id BIGINT,
    trawling_name VARCHAR(255),
    trawling_code VARCHAR(255),
    remarks VARCHAR(255),
    enabled INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 执业资格档案：分类（categoryId）下的明细，enabled 为启用状态
CREATE TABLE IF NOT EXISTS ejc_honesty_qualification_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_id BIGINT,
    trawling_name VARCHAR(255),
    trawling_code VARCHAR(255),
    remarks VARCHAR(255),
    enabled INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业资质：明细在子表（pid），qualificationNames 为明细资质名称
CREATE TABLE IF NOT EXISTS ejc_honesty_business_qualification (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    qualification_names VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业资质明细
CREATE TABLE IF NOT EXISTS ejc_honesty_business_qualification_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    qualification_id BIGINT,
    qualification_name VARCHAR(255),
    qualification_level VARCHAR(255),
    cert_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业获奖：附件明细在子表（pid）
CREATE TABLE IF NOT EXISTS ejc_honesty_corporate_awards (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    awards_name VARCHAR(255),
    awards_type_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    belong_project VARCHAR(255),
    dept_awards VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    awards_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业证书：附件明细在子表（pid）
CREATE TABLE IF NOT EXISTS ejc_honesty_corporate_cert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    cert_name VARCHAR(255),
    cert_dept VARCHAR(255),
    cert_type_name VARCHAR(255),
    cert_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 人员的执业资格（pid 为执业人员），categoryId 为资格类别
CREATE TABLE IF NOT EXISTS ejc_honesty_occupation_qualification (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    category_id BIGINT,
    qualification_id BIGINT,
    qualification_name VARCHAR(255),
    cert_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业的安全生产许可（enterpriseId）
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_safety (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_id BIGINT,
    license_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业的认证（enterpriseId）
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_certification (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_id BIGINT,
    certification_name VARCHAR(255),
    cert_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业的工程业绩（enterpriseId），sourceType 为新增
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_performance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_id BIGINT,
    project_no VARCHAR(255),
    project_name VARCHAR(255),
    party_a VARCHAR(255),
    bid_amount DECIMAL(20,2),
    bid_date DATETIME,
    project_manager_id BIGINT,
    project_manager_name VARCHAR(255),
    source_type VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Enterprise information, the financial reports and their files, and the award and certificate details.
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_info (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_name VARCHAR(255),
    enterprise_type_id BIGINT,
    enterprise_type_name VARCHAR(255),
    qualification_level VARCHAR(255),
    legal_representative VARCHAR(255),
    country_region_id BIGINT,
    country_region_name VARCHAR(255),
    registered_region_id BIGINT,
    registered_region_name VARCHAR(255),
    unified_social_credit_code VARCHAR(255),
    id_card_number VARCHAR(255),
    registered_capital DECIMAL(20,4),
    currency_id BIGINT,
    currency_name VARCHAR(255),
    license_start_date DATETIME,
    license_end_date DATETIME,
    registration_authority VARCHAR(255),
    unit_nature_id BIGINT,
    unit_nature_name VARCHAR(255),
    business_license_file VARCHAR(255),
    business_scope TEXT,
    enterprise_name_en VARCHAR(255),
    unit_attribute_id BIGINT,
    unit_attribute_name VARCHAR(255),
    website VARCHAR(255),
    industry_classification_id BIGINT,
    industry_classification_name VARCHAR(255),
    bank_name VARCHAR(255),
    bank_account VARCHAR(255),
    person_in_charge_id BIGINT,
    person_in_charge_name VARCHAR(255),
    contact_phone VARCHAR(255),
    email VARCHAR(255),
    postal_code VARCHAR(255),
    detailed_address VARCHAR(255),
    service_area VARCHAR(255),
    unit_introduction VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_financial_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    report_year VARCHAR(255),
    total_assets DECIMAL(20,4),
    total_liabilities DECIMAL(20,4),
    operating_revenue DECIMAL(20,4),
    net_profit DECIMAL(20,4),
    asset_liability_ratio DECIMAL(20,4),
    remark VARCHAR(255),
    bill_code VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_financial_report_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    file_name_detail VARCHAR(255),
    file_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_corporate_awards_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    file_name_detail VARCHAR(255),
    file_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_corporate_cert_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    file_name_detail VARCHAR(255),
    file_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_occupation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    employee_id BIGINT,
    employee_name VARCHAR(255),
    sex VARCHAR(255),
    end_flag VARCHAR(255),
    idcard_date DATETIME,
    idcard VARCHAR(255),
    area VARCHAR(255),
    area_name VARCHAR(255),
    birthday DATETIME,
    mobile_phone VARCHAR(255),
    firm_phone VARCHAR(255),
    zip_code VARCHAR(255),
    in_date DATETIME,
    edu_background BIGINT,
    edu_background_name VARCHAR(255),
    graduate_school VARCHAR(255),
    major VARCHAR(255),
    employee_status BIGINT,
    employee_status_name VARCHAR(255),
    post_id BIGINT,
    post_name VARCHAR(255),
    begin_date DATETIME,
    begin_year VARCHAR(255),
    use_status VARCHAR(255),
    social_security_firm VARCHAR(255),
    social_security_date DATETIME,
    contract_firm VARCHAR(255),
    contract_begin_date DATETIME,
    contract_end_date DATETIME,
    bank_account VARCHAR(255),
    account_num VARCHAR(255),
    job_id VARCHAR(255),
    job_name VARCHAR(255),
    postal_address VARCHAR(255),
    job_experience TEXT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    bill_state INT,
    qualification_names VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_occupation_awards (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    awards_name VARCHAR(255),
    awards_type BIGINT,
    awards_type_name VARCHAR(255),
    project_name_awards VARCHAR(255),
    employee_id_awards BIGINT,
    employee_name_awards VARCHAR(255),
    dept_awards VARCHAR(255),
    awards_date DATETIME,
    awards_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_occupation_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    file_name_detail VARCHAR(255),
    file_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_honesty_occupation_performance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    customer VARCHAR(255),
    project_id_performance BIGINT,
    project_name_performance VARCHAR(255),
    bid_date DATETIME,
    bid_mny DECIMAL(20,4),
    employee_id_performance BIGINT,
    employee_name_performance VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
