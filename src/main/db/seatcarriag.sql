-- The asset database seatcarriag that app.db.DatabaseHelper copies on first use: the tables the
-- code reads but never creates (history, reminder and weight_chart are created by the code).
-- Rebuild (from the project root):
--   rm -f src/main/assets/seatcarriag && sqlite3 src/main/assets/seatcarriag < src/main/db/seatcarriag.sql

PRAGMA page_size = 1024;

-- One row per workout card, in the order the cards read their progress.
CREATE TABLE training(id TEXT, kcal INTEGER, totalTime INTEGER, isUnlock INTEGER);
INSERT INTO training VALUES
  ('abs_workout', 110, 20, 1),
  ('full_body', 130, 22, 1),
  ('legs_workout', 120, 20, 1),
  ('gluteus_workout', 100, 18, 1);

-- 30 days per plan; action is a JSON array of steps, empty on a rest day (every 4th day).
CREATE TABLE abs(id TEXT, action TEXT, complete INTEGER, curPos INTEGER, rest INTEGER, kcal INTEGER, totalTime INTEGER);
CREATE TABLE fullbody(id TEXT, action TEXT, complete INTEGER, curPos INTEGER, rest INTEGER, kcal INTEGER, totalTime INTEGER);
CREATE TABLE hip(id TEXT, action TEXT, complete INTEGER, curPos INTEGER, rest INTEGER, kcal INTEGER, totalTime INTEGER);
CREATE TABLE leg(id TEXT, action TEXT, complete INTEGER, curPos INTEGER, rest INTEGER, kcal INTEGER, totalTime INTEGER);

-- The exercises of each plan; $t is the seconds per exercise and $r the repeats of that day.
CREATE TEMP TABLE plan(name TEXT, steps TEXT, size INTEGER);
INSERT INTO temp.plan VALUES
  ('abs', '[{"_id": "quick_sit_ups", "totalTime": $t, "repeatCount": $r}, {"_id": "plank", "totalTime": $t, "repeatCount": $r}, {"_id": "mountain_climbing", "totalTime": $t, "repeatCount": $r}, {"_id": "lying_and_leg_raising", "totalTime": $t, "repeatCount": $r}, {"_id": "v_shaped_supporting_and_rotating", "totalTime": $t, "repeatCount": $r}, {"_id": "single_leg_bent_and_curl_up", "totalTime": $t, "repeatCount": $r}, {"_id": "legs_apart_and_close_on_your_back", "totalTime": $t, "repeatCount": $r}]', 7),
  ('fullbody', '[{"_id": "clapping_jump", "totalTime": $t, "repeatCount": $r}, {"_id": "back_pedaling", "totalTime": $t, "repeatCount": $r}, {"_id": "mountain_climbing", "totalTime": $t, "repeatCount": $r}, {"_id": "lunge_and_body_spreading", "totalTime": $t, "repeatCount": $r}, {"_id": "pushing_the_wall_and_high_leg_lifting", "totalTime": $t, "repeatCount": $r}, {"_id": "little_swallow_shape", "totalTime": $t, "repeatCount": $r}, {"_id": "plank", "totalTime": $t, "repeatCount": $r}]', 7),
  ('hip', '[{"_id": "supporting_and_buttocks_lifting", "totalTime": $t, "repeatCount": $r}, {"_id": "left_back_kick_in_side_position", "totalTime": $t, "repeatCount": $r}, {"_id": "right_back_kick_in_side_position", "totalTime": $t, "repeatCount": $r}, {"_id": "left_hip_flexion_and_outward_swinging", "totalTime": $t, "repeatCount": $r}, {"_id": "right_hip_flexion_and_outward_swinging", "totalTime": $t, "repeatCount": $r}, {"_id": "little_swallow_shape", "totalTime": $t, "repeatCount": $r}]', 6),
  ('leg', '[{"_id": "squatting_and_knee_lifting", "totalTime": $t, "repeatCount": $r}, {"_id": "forward_alternate_lunge", "totalTime": $t, "repeatCount": $r}, {"_id": "lunge_and_body_spreading", "totalTime": $t, "repeatCount": $r}, {"_id": "back_pedaling", "totalTime": $t, "repeatCount": $r}, {"_id": "clapping_jump", "totalTime": $t, "repeatCount": $r}, {"_id": "pushing_the_wall_and_high_leg_lifting", "totalTime": $t, "repeatCount": $r}]', 6);

-- Days 1 to 30; each exercise lasts 20 s at first and 5 s longer every 4 days.
CREATE TEMP TABLE day AS WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 30)
  SELECT n, 20 + 5 * ((n - 1) / 4) AS t FROM d;
CREATE TEMP VIEW plan_day AS
  SELECT plan.name AS name, 'day_' || n AS id, n - 1 AS curPos, n % 4 = 0 AS rest,
         CASE WHEN n % 4 = 0 THEN '' ELSE replace(replace(steps, '$t', t), '$r', t / 2) END AS action,
         CASE WHEN n % 4 = 0 THEN 0 ELSE size * t END AS totalTime
  FROM temp.plan, temp.day;
INSERT INTO abs SELECT id, action, 0, curPos, rest, totalTime / 8, totalTime FROM plan_day WHERE name = 'abs' ORDER BY curPos;
INSERT INTO fullbody SELECT id, action, 0, curPos, rest, totalTime / 8, totalTime FROM plan_day WHERE name = 'fullbody' ORDER BY curPos;
INSERT INTO hip SELECT id, action, 0, curPos, rest, totalTime / 8, totalTime FROM plan_day WHERE name = 'hip' ORDER BY curPos;
INSERT INTO leg SELECT id, action, 0, curPos, rest, totalTime / 8, totalTime FROM plan_day WHERE name = 'leg' ORDER BY curPos;

-- One picture per exercise: a 48x48 plain blue PNG as placeholder.
CREATE TABLE image(name TEXT, gifByte BLOB, actionDesc TEXT);
CREATE TEMP TABLE picture AS SELECT X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003A4944415478DAEDCE410D00000804A00B6A2583D9CA16CE071B0148F5BC1221212121212121212121212121212121212121212121212121A13B0B9DCF42E22E52D6E00000000049454E44AE426082' AS png;
INSERT INTO image SELECT name, png, actionDesc FROM temp.picture, (SELECT column1 AS name, column2 AS actionDesc FROM (VALUES
  ('back_pedaling', 'Lie on your back, lift your legs and pedal them backwards.'),
  ('clapping_jump', 'Jump with feet apart and clap your hands above your head.'),
  ('forward_alternate_lunge', 'Step forward into a lunge, push back and switch legs.'),
  ('left_back_kick_in_side_position', 'On all fours, kick your left leg back and up.'),
  ('left_hip_flexion_and_outward_swinging', 'On all fours, lift your left knee out to the side.'),
  ('legs_apart_and_close_on_your_back', 'Lie on your back, legs up, open and close them.'),
  ('little_swallow_shape', 'Lie on your stomach and lift your arms and legs together.'),
  ('lunge_and_body_spreading', 'Lunge forward and open your arms wide.'),
  ('lying_and_leg_raising', 'Lie on your back and raise straight legs to 90 degrees.'),
  ('mountain_climbing', 'In a plank, drive your knees to your chest in turn.'),
  ('plank', 'Hold your body straight on your forearms and toes.'),
  ('pushing_the_wall_and_high_leg_lifting', 'Push against a wall and lift your knees high in turn.'),
  ('quick_sit_ups', 'Lie on your back, knees bent, and sit up quickly.'),
  ('right_back_kick_in_side_position', 'On all fours, kick your right leg back and up.'),
  ('right_hip_flexion_and_outward_swinging', 'On all fours, lift your right knee out to the side.'),
  ('single_leg_bent_and_curl_up', 'Lie on your back, one knee bent, and curl up.'),
  ('squatting_and_knee_lifting', 'Squat, stand up and lift one knee, then the other.'),
  ('supporting_and_buttocks_lifting', 'Lie on your back, feet flat, and lift your hips.'),
  ('v_shaped_supporting_and_rotating', 'Sit in a V and twist your body from side to side.')));

-- Milestones of rSnapFiaActivit: 10000 + streak days, 20000 + workout days, 30000 + exercises.
CREATE TABLE achievement(type INTEGER, typeIndex INTEGER, count INTEGER, finishMillis INTEGER, isPlayAnimation INTEGER, isComplate INTEGER);
INSERT INTO achievement SELECT 10000, 10000 + column1, column1, 0, 0, 0 FROM (VALUES (1), (3), (5), (7), (14), (21), (30), (60), (100));
INSERT INTO achievement SELECT 20000, 20000 + column1, column1, 0, 0, 0 FROM (VALUES (3), (10), (30), (60), (100), (200), (365), (730), (1000));
INSERT INTO achievement SELECT 30000, 30000 + column1, column1, 0, 0, 0 FROM (VALUES (3), (7), (10), (30), (60), (100), (150), (200), (500));
