set -e
mvn dependency:copy-dependencies -DincludeTypes=aar
for a in target/dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d target/classes; done
aapt p -f -m --auto-add-overlay --extra-packages androidx.appcompat -M src/main/AndroidManifest.xml -S src/main/res \
  $(printf ' -S %s' target/dependency/*/res) -I /usr/share/android-framework-res/framework-res.apk -J target -F target/res.apk
javac -d target/classes $(find target -name R.java)
mvn test
