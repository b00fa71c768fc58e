-- Tables of the project income service (ejc-proincome-web), part 114's pro.income package.

CREATE TABLE IF NOT EXISTS ejc_income_budget_cost_electric (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    detail_index VARCHAR(255),
    item_name VARCHAR(255),
    `format` VARCHAR(255),
    structure VARCHAR(255),
    `level` VARCHAR(255),
    height VARCHAR(255),
    material_situation VARCHAR(255),
    area DECIMAL(24,8),
    detail_memo VARCHAR(255),
    leaf_flag INT,
    engineering_costs DECIMAL(24,8),
    engineering_unilateral_costs DECIMAL(24,8),
    unit_project_costs DECIMAL(24,8),
    unit_project_unilateral_costs DECIMAL(24,8),
    plumbing_work_costs DECIMAL(24,8),
    plumbing_work_unilateral_costs DECIMAL(24,8),
    heat_costs DECIMAL(24,8),
    heat_unilateral_costs DECIMAL(24,8),
    electric_costs DECIMAL(24,8),
    electric_unilateral_costs DECIMAL(24,8),
    civil_costs DECIMAL(24,8),
    civil_unilateral_costs DECIMAL(24,8),
    trestle_costs DECIMAL(24,8),
    trestle_unilateral_costs DECIMAL(24,8),
    other_costs DECIMAL(24,8),
    other_unilateral_costs DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_budget_quantities_electric (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    parent_id BIGINT,
    detail_index VARCHAR(255),
    item_name VARCHAR(255),
    `format` VARCHAR(255),
    structure VARCHAR(255),
    `level` VARCHAR(255),
    height VARCHAR(255),
    area DECIMAL(24,8),
    detail_memo VARCHAR(255),
    leaf_flag INT,
    cable_num DECIMAL(24,8),
    cable_unilateral_num DECIMAL(24,8),
    flue_pipe_num DECIMAL(24,8),
    flue_pipe_unilateral_num DECIMAL(24,8),
    heat_insulator_num DECIMAL(24,8),
    heat_insulator_unilateral_num DECIMAL(24,8),
    water_pipe_num DECIMAL(24,8),
    water_pipe_unilateral_num DECIMAL(24,8),
    trestle_num DECIMAL(24,8),
    trestle_unilateral_num DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_invoice_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_id BIGINT,
    handle_date DATETIME,
    org_id BIGINT,
    parent_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_settle_report_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_risk_identifi (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    status INT,
    risk_level VARCHAR(255),
    risk_level_again VARCHAR(255),
    risk_description VARCHAR(255),
    risk_opinion VARCHAR(255),
    contract_id BIGINT,
    agent_id BIGINT,
    improve_suggest VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_risk_identifi_his (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    status INT,
    risk_level VARCHAR(255),
    risk_level_again VARCHAR(255),
    risk_description VARCHAR(255),
    risk_opinion VARCHAR(255),
    operation_record VARCHAR(255),
    pid BIGINT,
    contract_id BIGINT,
    agent_id BIGINT,
    improve_suggest VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_risk_identifi_agent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    risk_level VARCHAR(255),
    con_contract_context VARCHAR(255),
    risk_context VARCHAR(255),
    risk_angle VARCHAR(255),
    contract_id BIGINT,
    improve_suggest VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_budget_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    detail_index VARCHAR(255),
    parent_id BIGINT,
    cost_code VARCHAR(255),
    cost_name VARCHAR(255),
    cost_unit VARCHAR(255),
    cost_num DECIMAL(24,8),
    cost_tax_rate DECIMAL(24,8),
    cost_price DECIMAL(24,8),
    cost_tax_price DECIMAL(24,8),
    cost_mny DECIMAL(24,8),
    cost_tax_mny DECIMAL(24,8),
    cost_tax DECIMAL(24,8),
    cost_memo VARCHAR(255),
    leaf_flag INT,
    cost_subject_id BIGINT,
    cost_subject_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_budget_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_budget_measure (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_budget_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_budget_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    budget_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The registered architects (pro.arch) and where they work.
CREATE TABLE IF NOT EXISTS ejc_income_architect (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    name VARCHAR(255),
    sex VARCHAR(255),
    id_card VARCHAR(255),
    architect_major BIGINT,
    architect_major_name VARCHAR(255),
    registration_number VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_architect_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    architect_id BIGINT,
    organization_name VARCHAR(255),
    project_name VARCHAR(255),
    use_status VARCHAR(255),
    area VARCHAR(255),
    use_start_date DATETIME,
    use_begin_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

