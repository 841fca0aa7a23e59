#!/bin/sh -e
# Links src/main/res under the ids in R.java, then builds and tests the app.
mkdir -p target/res/values target/test-classes
awk -F'[ ;]+' 'BEGIN { print "<resources>" } / class / { t = $6 }
  / int / { print "<public type=\"" t "\" name=\"" $5 "\" id=\"" $7 "\"/>" }
  / int / && t == "id" { print "<item type=\"id\" name=\"" $5 "\"/>" }
  END { print "</resources>" }' src/main/java/com/bravalix/bravalix/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
(cd target/test-classes && jar xf ../monitor-1.8.0.aar classes.jar && jar xf classes.jar)
mvn test "$@"
