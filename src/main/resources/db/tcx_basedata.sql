-- Base data tables of the tcx module (ejc-tcx-web; tcx_project also ejc-market-web): holidays,
-- budget stages, material types, hourly rates, projects and their work stations, the synced
-- purchase, out-store and work hour lines, standard hours.

-- Legal holidays, one row a date.
CREATE TABLE IF NOT EXISTS ejc_tcx_holiday (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    statutory_holiday DATE,
    holiday_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Budget stages: type is the budget category, task_contrast the work task names matched to it.
CREATE TABLE IF NOT EXISTS tcx_budget_stage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    type BIGINT,
    enabled INT DEFAULT 1,
    sequence INT,
    task_contrast VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Material types: first_relation holds the first characters of the material codes of the type.
CREATE TABLE IF NOT EXISTS tcx_material_type (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    first_relation VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Hourly wage standards; their rates are in tcx_hourly_rate_detail.
CREATE TABLE IF NOT EXISTS tcx_hourly_rate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rates of one hourly wage standard (pid) a post type.
CREATE TABLE IF NOT EXISTS tcx_hourly_rate_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    hourly_type BIGINT,
    hourly_type_name VARCHAR(255),
    norm_rate DECIMAL(24, 8),
    primary_rate DECIMAL(24, 8),
    mid_rate DECIMAL(24, 8),
    high_rate DECIMAL(24, 8),
    special_rate DECIMAL(24, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Projects (with the market register's columns: business status, type, contracting unit, planned
-- dates, place, the outside system a synced project came from, the bid project).
CREATE TABLE IF NOT EXISTS tcx_project (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_department_id BIGINT,
    output_value DECIMAL(24, 8),
    valid_status VARCHAR(8),
    erp_id VARCHAR(64),
    erp_state INT,
    short_name VARCHAR(255),
    project_manager_name VARCHAR(255),
    status VARCHAR(8),
    type VARCHAR(8),
    pub_unit BIGINT,
    pub_unit_name VARCHAR(255),
    planned_commencement_date DATETIME,
    planned_finish_date DATETIME,
    province VARCHAR(64),
    city VARCHAR(64),
    region VARCHAR(64),
    source_id VARCHAR(64),
    system_id BIGINT,
    system_code VARCHAR(64),
    material_verification TINYINT(1),
    bid_project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
-- the market register's columns, for a database made before they were added
ALTER TABLE tcx_project ADD COLUMN IF NOT EXISTS dept_id BIGINT, ADD COLUMN IF NOT EXISTS industry_integration_flag VARCHAR(8);
ALTER TABLE tcx_project ADD COLUMN IF NOT EXISTS short_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS project_manager_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS status VARCHAR(8),
    ADD COLUMN IF NOT EXISTS type VARCHAR(8),
    ADD COLUMN IF NOT EXISTS pub_unit BIGINT,
    ADD COLUMN IF NOT EXISTS pub_unit_name VARCHAR(255),
    ADD COLUMN IF NOT EXISTS planned_commencement_date DATETIME,
    ADD COLUMN IF NOT EXISTS planned_finish_date DATETIME,
    ADD COLUMN IF NOT EXISTS province VARCHAR(64),
    ADD COLUMN IF NOT EXISTS city VARCHAR(64),
    ADD COLUMN IF NOT EXISTS region VARCHAR(64),
    ADD COLUMN IF NOT EXISTS source_id VARCHAR(64),
    ADD COLUMN IF NOT EXISTS system_id BIGINT,
    ADD COLUMN IF NOT EXISTS system_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS material_verification TINYINT(1),
    ADD COLUMN IF NOT EXISTS bid_project_id BIGINT;
ALTER TABLE tcx_project ADD COLUMN IF NOT EXISTS project_manager BIGINT, ADD COLUMN IF NOT EXISTS technology_id BIGINT,
    ADD COLUMN IF NOT EXISTS technology_name VARCHAR(255), ADD COLUMN IF NOT EXISTS security_id BIGINT,
    ADD COLUMN IF NOT EXISTS security_name VARCHAR(255);

-- Work stations (WBS) of a project.
CREATE TABLE IF NOT EXISTS tcx_project_wbs (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    erp_id VARCHAR(64),
    erp_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Purchase order lines: purchase_type 1 order, 2 return; state 1 valid, 2 void.
CREATE TABLE IF NOT EXISTS tcx_purchase_order (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_date DATETIME,
    purchase_type VARCHAR(8),
    state VARCHAR(8),
    source_id VARCHAR(64),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    org_id BIGINT,
    wbs_id BIGINT,
    wbs_code VARCHAR(64),
    wbs_name VARCHAR(255),
    material_code VARCHAR(64),
    material_name VARCHAR(255),
    num DECIMAL(24, 8),
    price DECIMAL(24, 8),
    mny DECIMAL(24, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Out-store lines, synced by bill code.
CREATE TABLE IF NOT EXISTS tcx_out_store (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_date DATETIME,
    source_id VARCHAR(64),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    org_id BIGINT,
    wbs_id BIGINT,
    wbs_code VARCHAR(64),
    wbs_name VARCHAR(255),
    material_code VARCHAR(64),
    material_name VARCHAR(255),
    num DECIMAL(24, 8),
    price DECIMAL(24, 8),
    mny DECIMAL(24, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Work hour records (in tenths of an hour), synced by source id.
CREATE TABLE IF NOT EXISTS tcx_work_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_date DATETIME,
    bill_state INT DEFAULT 0,
    source_id VARCHAR(255),
    employee_name VARCHAR(255),
    level VARCHAR(64),
    post_id BIGINT,
    post_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    org_id BIGINT,
    wbs_id BIGINT,
    wbs_code VARCHAR(64),
    wbs_name VARCHAR(255),
    work_task VARCHAR(255),
    work_hour DECIMAL(24, 8),
    success_flag VARCHAR(8),
    err_msg VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Standard hours of people, materials and machines.
CREATE TABLE IF NOT EXISTS tcx_standard_hour (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    bill_code VARCHAR(64),
    establish_user_id BIGINT,
    establish_user_name VARCHAR(255),
    establish_date DATETIME,
    remarks VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Lines of a standard hour bill.
CREATE TABLE IF NOT EXISTS tcx_standard_hour_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    standard_hour_id BIGINT,
    code VARCHAR(64),
    device_type BIGINT,
    device_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The value of one column (field_key) of a standard hour line.
CREATE TABLE IF NOT EXISTS tcx_standard_hour_subtable_config (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    standard_hour_id BIGINT,
    standard_hour_detail_id BIGINT,
    field_key VARCHAR(64),
    field_name VARCHAR(255),
    field_value DECIMAL(24, 8),
    budget_stage_id BIGINT,
    budget_type BIGINT,
    budget_type_name VARCHAR(255),
    sequence INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- the pre-bid cost calculation a project was registered from, and its finish settlement total (IProjectApi)
ALTER TABLE tcx_project ADD COLUMN IF NOT EXISTS bid_cost_id BIGINT, ADD COLUMN IF NOT EXISTS finish_settle_mny DECIMAL(24, 8);
