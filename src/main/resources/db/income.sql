-- 087_business (ejc-income-web): construction contracts (what the production plans read of them),
-- monthly production plans, income cost carryovers; 135_business (ejc-promaterial-web): the income
-- contract's own columns, its detail rows and clauses, and its finish settlements.
CREATE TABLE IF NOT EXISTS ejc_income_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    is_finish INT,
    contract_tax_mny DECIMAL(20,4),
    bill_code VARCHAR(255),
    bill_state INT,
    contract_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    customer_id BIGINT,
    customer_name VARCHAR(255),
    contractor_unit BIGINT,
    contractor_unit_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    address VARCHAR(500),
    sign_date DATETIME,
    tax_rate DECIMAL(20,4),
    contract_mny DECIMAL(20,4),
    base_tax_money DECIMAL(20,4),
    base_money DECIMAL(20,4),
    before_change_tax_mny DECIMAL(20,4),
    before_change_mny DECIMAL(20,4),
    contract_status VARCHAR(8),
    change_status INT,
    sum_collect_mny DECIMAL(20,4),
    sum_invoicing_mny DECIMAL(20,4),
    sum_invoicing_tax_mny DECIMAL(20,4),
    quality_assurance_end_date DATETIME,
    quality_assurance_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_month_production_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    contract_id BIGINT,
    plan_month VARCHAR(7),
    plan_month_date DATETIME,
    plan_tax_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_cost_carryover (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    customer_id BIGINT,
    the_cost_mny DECIMAL(24,8),
    the_income_mny DECIMAL(24,8),
    source_id VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_contract_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    parent_id BIGINT,
    tid VARCHAR(64),
    tpid VARCHAR(64),
    code VARCHAR(255),
    change_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_contract_finish_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    contract_id BIGINT,
    project_id BIGINT,
    end_settle_mny DECIMAL(20,4),
    sum_collect_mny DECIMAL(20,4),
    warranty_end_date DATETIME,
    warranty_amount DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
