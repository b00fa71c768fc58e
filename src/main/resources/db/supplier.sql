-- Tables of ejc-supplier-web (171_supplier): process and yearly supplier evaluations, their review items and
-- misconduct evaluations, the review projects and historical performance.

CREATE TABLE IF NOT EXISTS ejc_supplier_historical_performance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    access_id BIGINT,
    project_name VARCHAR(255),
    project_address VARCHAR(255),
    cooperative_unit VARCHAR(255),
    cooperative_contents VARCHAR(255),
    contract_mny DECIMAL(20,4),
    start_time DATETIME,
    end_time DATETIME,
    link_man VARCHAR(255),
    cellphone VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_course_misconduct (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    record_time DATETIME,
    misconduct_record_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    misconduct_type_id BIGINT,
    misconduct_type_name VARCHAR(255),
    misconduct_nature_id BIGINT,
    misconduct_nature_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    employee_unit_id BIGINT,
    employee_unit_name VARCHAR(255),
    course_evaluate_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_course_evaluate_review (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    evaluation_content VARCHAR(255),
    evaluation_standard VARCHAR(255),
    score VARCHAR(255),
    is_order INT,
    bill_type INT,
    grade INT,
    memo VARCHAR(255),
    course_evaluate_id BIGINT,
    review_project_id BIGINT,
    is_collect INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_review_project (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    evaluation_content VARCHAR(255),
    evaluation_standard VARCHAR(255),
    score VARCHAR(255),
    bill_type INT,
    year_type INT,
    is_order INT,
    is_collect INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_year_evaluate_course (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    evaluation_project_id BIGINT,
    evaluation_project_name VARCHAR(255),
    evaluation_time DATETIME,
    evaluation_score DECIMAL(20,4),
    evaluation_grade INT,
    bill_type INT,
    year_evaluate_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    evaluation_grade_name VARCHAR(255),
    quarter INT,
    quarter_name VARCHAR(255),
    course_evaluate_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_year_evaluate_review (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    evaluation_content VARCHAR(255),
    evaluation_standard VARCHAR(255),
    score VARCHAR(255),
    grade DECIMAL(20,4),
    year_evaluate_id BIGINT,
    bill_type INT,
    review_project_id BIGINT,
    is_collect INT,
    is_order INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- The process evaluations and misconduct records: their hooks read only the id (the entities stand nowhere).
CREATE TABLE IF NOT EXISTS ejc_supplier_course_evaluate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_misconduct_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_supplier_year_evaluate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    evaluation_grade INT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
