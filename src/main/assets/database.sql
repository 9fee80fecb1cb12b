-- The app's database, made by DataHelper on first start: the tables of DataBase/DataBaseContract and placeholder rows.
-- Statements end with ';' at the end of a line.
CREATE TABLE Categorie (ID INTEGER PRIMARY KEY, Name TEXT, Image TEXT);
CREATE TABLE FLAGS (ID INTEGER PRIMARY KEY, NAME TEXT, "DESC" TEXT, CATEGORIE INTEGER, TEXT TEXT);
CREATE TABLE TEST (ID INTEGER PRIMARY KEY, QUESTION TEXT, CAT INTEGER, EXP TEXT DEFAULT '', IMAG TEXT DEFAULT '',
    ANSWER1 TEXT, ANSWER2 TEXT, ANSWER3 TEXT DEFAULT '', ANSWER4 TEXT DEFAULT '', RIGHTANSWER INTEGER);
CREATE TABLE QUESTION (ID INTEGER PRIMARY KEY, QUESTION TEXT, CAT INTEGER, EXP TEXT DEFAULT '', IMAG TEXT DEFAULT '',
    ANSWER1 TEXT, ANSWER2 TEXT, ANSWER3 TEXT DEFAULT '', ANSWER4 TEXT DEFAULT '', RIGHTANSWER INTEGER);

INSERT INTO Categorie (ID, Name, Image) VALUES
    (1, 'Señales de peligro', 'cat_peligro'),
    (2, 'Señales de prohibición', 'cat_prohibicion'),
    (3, 'Señales de obligación', 'cat_obligacion');

INSERT INTO FLAGS (NAME, "DESC", CATEGORIE) VALUES
    ('peligro_curva', 'Curva peligrosa hacia la derecha.', 1),
    ('peligro_cruce', 'Intersección con prioridad sobre la vía a la derecha.', 1),
    ('peligro_peatones', 'Paso para peatones cercano.', 1),
    ('prohibicion_entrada', 'Entrada prohibida a todos los vehículos.', 2),
    ('prohibicion_adelantar', 'Adelantamiento prohibido.', 2),
    ('prohibicion_velocidad', 'Velocidad máxima permitida: 50 km/h.', 2),
    ('obligacion_derecha', 'Sentido obligatorio hacia la derecha.', 3),
    ('obligacion_rotonda', 'Intersección de sentido giratorio obligatorio.', 3),
    ('obligacion_cadenas', 'Cadenas para nieve obligatorias.', 3);

INSERT INTO TEST (ID, CAT, QUESTION, ANSWER1, ANSWER2, ANSWER3, ANSWER4, RIGHTANSWER, IMAG, EXP) VALUES
    (1, 1, '¿Cuál es la velocidad máxima de un turismo en autopista?', '100 km/h', '120 km/h', '130 km/h', '', 2, '',
        'En autopistas y autovías los turismos pueden circular como máximo a <b>120 km/h</b>.'),
    (2, 1, '¿Se puede usar el teléfono móvil sujeto con la mano mientras se conduce?', 'Sí, en vías urbanas', 'No', '', '', 2, '',
        'Está <b>prohibido</b> conducir con el móvil en la mano, en cualquier vía.'),
    (3, 1, '¿Qué indica la señal de la imagen?', 'Ceda el paso', 'Detención obligatoria (STOP)', 'Entrada prohibida',
        'Fin de prohibiciones', 2, 'img_test1', 'La señal octogonal roja obliga a <b>detenerse</b> y ceder el paso.'),
    (4, 1, '¿Cuál es la tasa máxima de alcohol en aire espirado de un conductor general?', '0,10 mg/l', '0,15 mg/l',
        '0,25 mg/l', '0,30 mg/l', 3, '', 'Para los conductores en general el límite es <b>0,25 mg/l</b> en aire espirado.');

WITH RECURSIVE n(c) AS (SELECT 2 UNION ALL SELECT c + 1 FROM n WHERE c < 41)
INSERT INTO TEST (CAT, QUESTION, ANSWER1, ANSWER2, RIGHTANSWER, EXP)
    SELECT c, 'Test ' || c || ': ¿por qué lado de la calzada se circula en España?', 'Por la derecha', 'Por la izquierda', 1,
        'En España se circula por la <b>derecha</b>.' FROM n;

INSERT INTO QUESTION (ID, CAT, QUESTION, ANSWER1, ANSWER2, ANSWER3, ANSWER4, RIGHTANSWER, IMAG) VALUES
    (1, 1, '¿Es obligatorio el cinturón de seguridad en los asientos traseros?', 'Sí', 'No', '', '', 1, ''),
    (2, 1, '¿Qué luces se deben llevar encendidas en un túnel iluminado?', 'Ninguna', 'Las de cruce', 'Las de carretera',
        '', 2, ''),
    (3, 1, '¿Qué obliga la señal de la imagen?', 'A girar a la izquierda', 'A seguir recto', 'A girar a la derecha',
        'A detenerse', 3, 'img_marathon1');

WITH RECURSIVE n(c) AS (SELECT 2 UNION ALL SELECT c + 1 FROM n WHERE c < 41)
INSERT INTO QUESTION (CAT, QUESTION, ANSWER1, ANSWER2, RIGHTANSWER)
    SELECT c, 'Maratón ' || c || ': ¿hay que ceder el paso a los peatones en un paso de cebra?', 'Sí', 'No', 1 FROM n;
