-- Tables of project finance (ejc-profinance-web): bonds, worker salary pay applications and
-- their results, payroll registers, lawsuit fee settlements, Glodon project relations.

-- Bonds paid to the owner (construction side) and their returns (bond_id).
CREATE TABLE IF NOT EXISTS ejc_profinance_bond_up (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    contract_name VARCHAR(255),
    customer_name VARCHAR(255),
    apply_employee_name VARCHAR(128),
    pay_mny DECIMAL(20,8),
    back_mny DECIMAL(20,8),
    sur_mny DECIMAL(20,8),
    back_date DATE,
    pay_status VARCHAR(8),
    back_status VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_bond_up_back (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    org_name VARCHAR(255),
    contract_name VARCHAR(255),
    customer_name VARCHAR(255),
    bond_id BIGINT,
    bond_code VARCHAR(64),
    back_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Worker salary pay applications, their worker rows (pid) and worker sub-rows.
CREATE TABLE IF NOT EXISTS ejc_profinance_salary_pay_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    project_id BIGINT,
    contract_id BIGINT,
    contract_code VARCHAR(64),
    pay_supplier_id BIGINT,
    pay_type INT,
    is_repeat_bill INT DEFAULT 0,
    apply_tax_mny DECIMAL(20,8),
    actual_paid_tax_mny DECIMAL(20,8),
    actual_paid_mny DECIMAL(20,8),
    actual_paid_tax DECIMAL(20,8),
    pay_state INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_salary_pay_apply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    id_old BIGINT,
    salary_detail_id BIGINT,
    pm_pay_apply_detail_id VARCHAR(64),
    worker_name VARCHAR(128),
    worker_id_card VARCHAR(64),
    worker_account_num VARCHAR(64),
    worker_bank_name VARCHAR(255),
    worker_bank_province VARCHAR(64),
    worker_inter_bank_num VARCHAR(64),
    worker_apply_tax_mny DECIMAL(20,8),
    worker_apply_tax DECIMAL(20,8),
    worker_pay_state INT DEFAULT 0,
    worker_pay_date DATETIME,
    worker_actual_paid_tax_mny DECIMAL(20,8),
    worker_actual_paid_mny DECIMAL(20,8),
    worker_actual_paid_tax DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_salary_pay_apply_detail_worker (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Pay applications registered by the finance system (ids as text).
CREATE TABLE IF NOT EXISTS ejc_profinance_salary_pay_apply_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id VARCHAR(64),
    contract_id VARCHAR(64),
    supplier_id VARCHAR(64),
    salary_pay_apply_id VARCHAR(64),
    quote_flag VARCHAR(8),
    delete_register VARCHAR(8),
    pm_data_create_time VARCHAR(32),
    pm_data_update_time VARCHAR(32),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Salary slip rows; paid amounts are written back from paid pay-apply rows.
CREATE TABLE IF NOT EXISTS ejc_profinance_salary_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    paid_mny DECIMAL(20,8),
    pay_state INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Payroll registers generated from paid pay-apply rows, and their worker rows (pid).
CREATE TABLE IF NOT EXISTS ejc_profinance_payroll_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    source_type INT,
    salary_pay_apply_id BIGINT,
    salary_pay_apply_code VARCHAR(64),
    project_id BIGINT,
    contract_id BIGINT,
    contract_code VARCHAR(64),
    actual_paid_tax_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_payroll_register_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    salary_pay_apply_detail_id BIGINT,
    worker_name VARCHAR(128),
    worker_id_card VARCHAR(64),
    worker_account_num VARCHAR(64),
    worker_bank_name VARCHAR(255),
    worker_actual_paid_tax_mny DECIMAL(20,8),
    worker_pay_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Lawsuit fee settlements and their sub-settle rows (lawsuit_id).
CREATE TABLE IF NOT EXISTS ejc_profinance_contract_lawsuit (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    project_id BIGINT,
    contract_id BIGINT,
    contract_category_id BIGINT,
    settle_date DATETIME,
    settle_mny DECIMAL(20,8),
    lawsuit_work_mny DECIMAL(20,8),
    other_lawsuit_mny DECIMAL(20,8),
    project_wbs_id BIGINT,
    project_wbs_code VARCHAR(64),
    project_wbs_name VARCHAR(255),
    cost_of_course_id BIGINT,
    cost_of_course_code VARCHAR(64),
    cost_of_course_name VARCHAR(255),
    relation_flag VARCHAR(8),
    proportion_flag VARCHAR(8),
    push_pool_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_contract_lawsuit_sub_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    lawsuit_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Glodon projects related to a project subject (relate_id).
CREATE TABLE IF NOT EXISTS ejc_profinance_glodon_project_relate_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    relate_id BIGINT,
    glodon_project_id BIGINT,
    glodon_project_name VARCHAR(255),
    glodon_project_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 工资单: a subcontract's labour wages of a month (belong_month yyyy-MM); settle_id is the subcontract settlement
-- that took it.
CREATE TABLE IF NOT EXISTS ejc_profinance_salary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    belong_month VARCHAR(16),
    total_salary_mny DECIMAL(20,4),
    settle_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
