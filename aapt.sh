# Unpacks the AARs into target/classes, then makes R into target/classes and the resource package (target/app.ap_).
set -e
cd "$(dirname "$0")/target"
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=" -S $dir/res"
    [ -s "$dir/R.txt" ] && packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
mkdir -p r
aapt package -f -m -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -F app.ap_
javac -nowarn -d classes $(find r -name R.java)
